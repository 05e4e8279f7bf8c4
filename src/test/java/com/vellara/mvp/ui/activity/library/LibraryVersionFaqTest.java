/*
 * Robolectric tests that sign in through Screens, move through the main screen's tabs, and follow
 * started intents to check two features the server feeds. The first checks the update state on the
 * About screen, and the second checks a support FAQ's answer page. next() takes the most recently
 * queued start intent, checks its target and builds that activity. tab() taps a main tab and
 * returns its fragment's view by the tag "tab" plus the index. The update test changes the server
 * seed between two visits to About. The FAQ test points the chatbot at the test server, opens the
 * questions screen twice, and follows a FAQ tap to a WebView whose loaded URL it checks.
 */
package com.vellara.mvp.ui.activity.library;

import static com.vellara.Screens.server;
import static com.vellara.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.miraro.chatbot.ChatMainActivity;
import com.miraro.chatbot.WebViewActivity;
import com.miraro.chatbot.core.ElvaSdk;
import com.miraro.chatbot.lang.OperationRepository;
import com.miraro.chatbot.network.ResourceUtil;
import com.vellara.Screens;
import com.vellara.mobile.R;
import com.vellara.mvp.ui.activity.AboutActivity;
import com.vellara.mvp.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Served by the server from its seed: the update advice, the support FAQ's page. */
@RunWith(RobolectricTestRunner.class)
public class LibraryVersionFaqTest {
    /**
     * Taking the intent removes it from the application's queue of started activities, so each
     * call sees the next one. The assertion fails when the intent targets another class, and the
     * activity is then built from that same intent, set up and made visible.
     */
    private static <T extends Activity> T next(Class<T> screen) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().visible().get();
    }

    private static View tab(MainActivity main, int index) {
        // The index picks one of five tab ids, 0 to 4. The fragment is looked up by its tag only
        // after the tap, so it exists once that tab has been shown.
        Screens.tap(main.findViewById(new int[]{R.id.tvMainTab0, R.id.tvMainTab1, R.id.tvMainTab2, R.id.tvMainTab3,
                R.id.tvMainTab4}[index]));
        return main.getSupportFragmentManager().findFragmentByTag("tab" + index).getView();
    }

    /** The About screen from the Me tab's settings; answers the update state it shows. */
    private static String aboutsUpdateState(MainActivity main) throws Exception {
        // The Me tab's settings control opens a dialog, and the about row in the latest dialog
        // starts AboutActivity, which next() then builds.
        Screens.tap(tab(main, 4).findViewById(R.id.llSetting));
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.rlSettingAboutUs));
        AboutActivity about = next(AboutActivity.class);
        assertEquals("1.0", ((TextView) about.findViewById(R.id.tvVersion)).getText().toString());
        TextView state = about.findViewById(R.id.tvUpdateState);
        // The update state arrives after the screen is built, so the test waits for non-empty text
        // before reading it.
        waitFor(() -> state.getText().length() > 0);
        return state.getText().toString();
    }

    @Test
    public void aboutAdvisesTheUpdateOnceTheServerHasANewerVersion() throws Exception {
        MainActivity main = Screens.signInByReturnLink(7902);
        assertEquals(main.getString(R.string.STRID_app_update_no_need), aboutsUpdateState(main));
        // Raising the seed's latest_version above the shown 1.0 changes the server's answer, and
        // About is opened again so it asks anew.
        server().seed("start").addProperty("latest_version", "1.1");
        assertEquals(main.getString(R.string.STRID_app_update_advice), aboutsUpdateState(main));
    }

    @Test
    public void aSupportFaqOpensItsAnswerPage() throws Exception {
        // The property is set before sign-in and before the first questions screen opens, so the
        // chatbot's requests go to the test server.
        System.setProperty("vellara.chatbot.server", server().url());
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication());
        MainActivity main = Screens.signInByReturnLink(7903);
        // The home tab's questions button: the first opening keeps the server's FAQs, which the next one lists.
        View home = tab(main, 0);
        Screens.tap(home.findViewById(R.id.llEnterQuestions));
        // The intent is taken now, but setup waits until the SDK reports it has initialised.
        ActivityController<ChatMainActivity> first = Robolectric.buildActivity(ChatMainActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        waitFor(() -> ElvaSdk.getInstance().isInitialized());
        first.setup();
        // The wait ends only when the repository's stored list holds exactly two entries.
        waitFor(() -> new OperationRepository().getList() != null && new OperationRepository().getList().size() == 2);
        // The first screen is torn down before the second tap, so the second screen starts fresh
        // from the stored FAQs.
        first.pause().stop().destroy();
        Screens.tap(home.findViewById(R.id.llEnterQuestions));
        ChatMainActivity support = next(ChatMainActivity.class);

        // The list's id is resolved by name at runtime through ResourceUtil, not from the app's R
        // class.
        ListView faqs = support.findViewById(ResourceUtil.getResourceId(support, "id", "lv_op_list_faq"));
        View question = Screens.findText(faqs, "How do I change my nickname?");
        // The matching text view may not handle taps itself, so the loop climbs to the nearest
        // ancestor that has a click listener and taps that row.
        while (!question.hasOnClickListeners()) {
            question = (View) question.getParent();
        }
        Screens.tap(question);
        WebViewActivity page = next(WebViewActivity.class);
        WebView web = findWebView(page.getWindow().getDecorView());
        String url = shadowOf(web).getLastLoadedUrl();
        // The page the server serves for the question's FAQ (101).
        assertTrue(url, url.startsWith(server().url() + "/elva/mFAQ/show.aspx?type=3&") && url.endsWith("&faqid=101"));
    }

    /**
     * This is a depth-first search that returns the first WebView in child order, or null when the
     * tree has none. The instanceof check in the loop condition skips children for views that are
     * not groups.
     */
    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = findWebView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
