package com.vellara.mvp.ui.activity.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.vellara.app.localData.Account2;
import com.vellara.app.utils.CommonDialog;
import com.vellara.mobile.R;
import com.vellara.mvp.ui.fragment.TabCommunityFragment;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import server.StandInServer;

/**
 * The community's jobs through their screens, against the stand-in server (seed stubs/server/seed/community.json).
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityTest {
    private static StandInServer server;

    /** Started before the first test's app starts: the app takes the server's address when it is created. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start(0);
        System.setProperty("vellara.server", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Each test is a fresh start of the app: the account singleton (which keeps the first app's context for its
     * preferences) is dropped, as a new process would not have it.
     */
    @Before
    public void freshAccount() throws Exception {
        java.lang.reflect.Field instance = Account2.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Signed in the way the app stores it: a session key (account 1001 in the seed) and a login method. */
    private static void signIn() {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("config", Context.MODE_PRIVATE).edit()
                .putString("sp_session_key", "community-session-1001")
                .putInt("sp_last_login_method", 1)
                .putString("sp_account", "{\"accountId\":1001,\"accountName\":\"Aria\",\"sessionKey\":\"community-session-1001\"}")
                .commit();
    }

    private static String text(View view) {
        StringBuilder out = new StringBuilder();
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView) {
                out.append(((TextView) view).getText()).append('\n');
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    out.append(text(((ViewGroup) view).getChildAt(i)));
                }
            }
        }
        return out.toString();
    }

    private static String screen(FragmentActivity activity) {
        return text(activity.getWindow().getDecorView());
    }

    private static void lists(View view, java.util.List<RecyclerView> out) {
        if (view instanceof RecyclerView) {
            out.add((RecyclerView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                lists(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Whether the screen shows the text somewhere in its lists, scrolling through them as a user would. */
    private static boolean listed(FragmentActivity activity, String wanted) {
        java.util.List<RecyclerView> found = new java.util.ArrayList<>();
        lists(activity.getWindow().getDecorView(), found);
        for (RecyclerView list : found) {
            int count = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
            for (int i = 0; i < count && !screen(activity).contains(wanted); i++) {
                list.scrollToPosition(i);
                ShadowLooper.idleMainLooper();
            }
        }
        return screen(activity).contains(wanted);
    }

    /** Lets the requests finish and the main thread run until the condition holds (at most ~10 s). */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(condition.getAsBoolean());
    }

    private static CommunityDetailActivity openPost(int topicId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommunityDetailActivity.class)
                .putExtra("intent_param_topic_id", topicId);
        return Robolectric.buildActivity(CommunityDetailActivity.class, intent).setup().get();
    }

    private static FragmentActivity showCommunityTab() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Fragment tab = new TabCommunityFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        return host;
    }

    private static boolean askedToSignIn(FragmentActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CommonDialog) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void theCommunityTabListsTheServersPosts() throws Exception {
        FragmentActivity host = showCommunityTab();
        waitFor(() -> listed(host, "Best lane for a new tank?") && listed(host, "Season patch notes"));
    }

    @Test
    public void openingAPostShowsItAndItsComments() throws Exception {
        CommunityDetailActivity activity = openPost(1);
        waitFor(() -> listed(activity, "Best lane for a new tank?")
                && listed(activity, "Stay near the tower until level four."));
    }

    @Test
    public void aWrittenCommentIsListed() throws Exception {
        signIn();
        CommunityDetailActivity activity = openPost(2);
        waitFor(() -> screen(activity).contains("Season patch notes"));
        activity.findViewById(R.id.rlInputPannel).performClick();
        ShadowLooper.idleMainLooper();
        ((EditText) activity.inputPopup.findViewById(R.id.edtInputComment)).setText("Thanks for the summary");
        activity.inputPopup.findViewById(R.id.btnSendComment).performClick();
        waitFor(() -> listed(activity, "Thanks for the summary"));
    }

    @Test
    public void likingAPostRaisesItsCount() throws Exception {
        signIn();
        CommunityDetailActivity activity = openPost(1);
        waitFor(() -> activity.findViewById(R.id.tvLikesCount) != null);
        TextView count = activity.findViewById(R.id.tvLikesCount);
        assertEquals("2", count.getText().toString());
        activity.findViewById(R.id.rlLike).performClick();
        waitFor(() -> "3".equals(((TextView) activity.findViewById(R.id.tvLikesCount)).getText().toString()));
    }

    @Test
    public void aPublishedPostIsInTheFeed() throws Exception {
        signIn();
        PublishActivity publish = Robolectric.buildActivity(PublishActivity.class).setup().get();
        ((EditText) publish.findViewById(R.id.edtTitle)).setText("My first post");
        ((EditText) publish.findViewById(R.id.edtContent)).setText("Hello, everyone.");
        publish.findViewById(R.id.btnPublish).performClick();
        waitFor(publish::isFinishing);

        FragmentActivity host = showCommunityTab();
        waitFor(() -> listed(host, "My first post"));
    }

    @Test
    public void aSignedOutUserIsAskedToSignInToCommentOrPublish() throws Exception {
        CommunityDetailActivity activity = openPost(1);
        waitFor(() -> screen(activity).contains("Best lane for a new tank?"));
        activity.findViewById(R.id.rlInputPannel).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(askedToSignIn(activity));

        FragmentActivity host = showCommunityTab();
        host.findViewById(R.id.imgPublish).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(askedToSignIn(host));
    }

    @Test
    public void aPostThatIsGoneShowsTheServersMessage() throws Exception {
        openPost(99);
        waitFor(() -> "topic not found".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }
}
