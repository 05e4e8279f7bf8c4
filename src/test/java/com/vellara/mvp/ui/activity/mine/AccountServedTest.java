/*
 * Checks account state that the server works out from other players' actions and shows on the main
 * screen. Each test signs in through the game's return link with its own role id and moves between
 * tabs with tab(). Other players act through postAs, which sends raw form posts with their own
 * session and bypasses the app. Posts are made through the app with publish(), whose id is then
 * read back from the server's community seed. Started screens are popped from the application's
 * queue of started activities and built by next().
 */
package com.vellara.mvp.ui.activity.mine;

import static com.vellara.Screens.server;
import static com.vellara.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonElement;
import com.vellara.Screens;
import com.vellara.app.localData.Account2;
import com.vellara.mobile.R;
import com.vellara.mvp.ui.activity.MainActivity;
import com.vellara.mvp.ui.activity.community.PublishActivity;
import com.vellara.mvp.ui.activity.recommend.TeammateConfigActivity;
import com.vellara.mvp.ui.activity.recommend.TeammateMatchActivity;
import com.vellara.mvp.ui.fragment.TabMineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * A player's account as the server computes it: others' likes and follows are counted, and the Me tab lists its posts
 * and the teammate options it chose.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountServedTest {
    /**
     * Pops the next activity the application started, so each call consumes one intent. If nothing
     * was started the intent is null and getComponent throws, so the test fails before the class
     * check.
     */
    private static <T extends Activity> T next(Class<T> screen) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The activity is built with the started intent itself, so any extras its caller set reach
        // it.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static View tab(MainActivity main, int index) {
        // The index picks one of five tab views, 0 to 4; any other index throws. The fragment is
        // then looked up under the tag "tab" plus the index, e.g. "tab3" for index 3.
        Screens.tap(main.findViewById(new int[]{R.id.tvMainTab0, R.id.tvMainTab1, R.id.tvMainTab2, R.id.tvMainTab3,
                R.id.tvMainTab4}[index]));
        Fragment tab = main.getSupportFragmentManager().findFragmentByTag("tab" + index);
        // If the tap did not add a fragment under that tag, the lookup returns null and getView
        // throws.
        return tab.getView();
    }

    /** Publishes a post with this title from the community tab's button; answers its id on the server. */
    private static int publish(MainActivity main, String title) throws Exception {
        tab(main, 1);
        Screens.tap(main.findViewById(R.id.imgPublish));
        PublishActivity publish = next(PublishActivity.class);
        ((EditText) publish.findViewById(R.id.edtTitle)).setText(title);
        Screens.tap(publish.findViewById(R.id.btnPublish));
        // The server's topics are read only after the publish screen is finishing, which these
        // tests take as the post having been stored.
        waitFor(publish::isFinishing);
        // The publish screen does not hand back the new id, so the topic is found by title. The
        // first match wins, so a repeated title gives the earliest listed post.
        for (JsonElement topic : server().seed("community").getAsJsonArray("topics")) {
            if (title.equals(topic.getAsJsonObject().get("title").getAsString())) {
                return topic.getAsJsonObject().get("topic_id").getAsInt();
            }
        }
        throw new AssertionError("not published: " + title);
    }

    /** What another player's app sends: a form post with that player's session. */
    private static void postAs(String sessionKey, String path, String form) throws Exception {
        HttpURLConnection call = (HttpURLConnection) new URL(server().url() + path).openConnection();
        // Enabling output turns the connection into a POST. The body is written as given, so
        // callers must pass form values that are already URL-encoded.
        call.setDoOutput(true);
        call.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // The session header makes the server treat the call as that player's, not the one signed
        // in on the app.
        call.setRequestProperty("session_key", sessionKey);
        try (OutputStream out = call.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        // Reading the response code sends the request; any status other than 200 fails the test.
        assertEquals(200, call.getResponseCode());
    }

    @Test
    public void anotherPlayersLikeShowsTheRepliesAndLikesRow() throws Exception {
        MainActivity main = Screens.signInByReturnLink(7821);
        int post = publish(main, "Anyone up for ranked?");
        // session-1002 is another player than the one signed in, liking the signed-in player's new
        // post.
        postAs("session-1002", "/api/community/topic/likeTopic", "topic_id=" + post + "&like=1");

        View messages = tab(main, 3);
        waitFor(() -> Screens.text(messages).contains(main.getString(R.string.STRID_im_app_msg)));
    }

    @Test
    public void anotherPlayersFollowShowsTheFollowersDot() throws Exception {
        MainActivity main = Screens.signInByReturnLink(7851);
        // The follow targets the signed-in account, whose id is read from the app's local account
        // store.
        postAs("session-1002", "/api/community/me/follow", "account_id=" + Account2.getInstance(main).getAccountId() + "&follow=1");

        View me = tab(main, 4);
        // isShown is true only when the dot and all its ancestors are visible and attached, so a
        // dot inside a hidden tab does not count.
        waitFor(() -> me.findViewById(R.id.imgRedDot).isShown());
    }

    @Test
    public void theMeTabListsThePlayersPosts() throws Exception {
        MainActivity main = Screens.signInByReturnLink(7831);
        publish(main, "My first climb");

        tab(main, 4);
        // Both of the Me tab's lists (its feed and its posts) hold it.
        TabMineFragment me = (TabMineFragment) main.getSupportFragmentManager().findFragmentByTag("tab4");
        // Both lists are checked in one condition because each may load at its own time.
        waitFor(() -> Screens.text(me.postsFragment.getView()).contains("My first climb")
                && Screens.text(me.feedsFragment.getView()).contains("My first climb"));
    }

    @Test
    public void theSeekingChipsShowTheChosenTeammateOptionsAndReopenTheFilter() throws Exception {
        MainActivity main = Screens.signInByReturnLink(7841);
        // firstRun is static and lives across tests in the process, so it is set here rather than
        // assumed.
        TeammateConfigActivity.firstRun = true;
        // Home tab: find teammates with the offered options.
        Screens.tap(tab(main, 0).findViewById(R.id.llEntryMatch));
        TeammateConfigActivity config = next(TeammateConfigActivity.class);
        // Go is tapped only after the config has loaded with game mode 2.
        waitFor(() -> TeammateConfigActivity.teammateConfig != null && TeammateConfigActivity.teammateConfig.gameMode == 2);
        Screens.tap(config.findViewById(R.id.tvGo));
        TeammateMatchActivity match = next(TeammateMatchActivity.class);
        waitFor(() -> Screens.screen(match).contains("Kestrel"));

        ViewGroup chips = tab(main, 4).findViewById(R.id.aflSeeking);
        // The chips are read only once the Me tab shows them and has added at least one.
        waitFor(() -> chips.isShown() && chips.getChildCount() > 0);
        // The chip text is the failure message, so a miss shows what the chips did say.
        assertTrue(Screens.text(chips), Screens.text(chips).contains("English"));
        Screens.tap(chips.getChildAt(0));
        // The filter screen is only checked as started, not built.
        assertEquals(TeammateConfigActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
