// Waits for the esports screens to build with the chain (MainActivity's tabs, the chat part's ChatMessageAdapter and
// the app's own App in the manifest): then it moves to src/test/java/com/vellara/mvp/ui/activity/esport/.
package com.vellara.mvp.ui.activity.esport;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.vellara.mobile.R;
import com.vellara.mvp.ui.fragment.agenda.EsportVideoDiscussionFragment;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.StandInServer;

/**
 * The esports screens against the stand-in server (seed/esports.json): a team's page, a league's standings, and
 * the live discussion of a match video, where a signed-in player's line is listed and a guest's is not.
 */
@RunWith(RobolectricTestRunner.class)
public class EsportsTest {
    private static StandInServer server;

    // Started before the first test's app: the app takes the server's address when it starts.
    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start(0);
        System.setProperty("vellara.server", server.url());
    }

    @Before
    public void storeSession() throws Exception {
        // Every request carries the stored session keys; a player who has not signed in sends them empty.
        com.jess.arms.e.j.a(RuntimeEnvironment.getApplication()).a("sp_session_key", "");
        com.jess.arms.e.j.a(RuntimeEnvironment.getApplication()).a("sp_ml_session_key", "");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int t = 0; t < 8000 && !condition.getAsBoolean(); t += 100) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        }
    }

    private static List<String> texts(View view, List<String> into) {
        if (view instanceof TextView && view.isShown()) {
            into.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into);
            }
        }
        return into;
    }

    private static boolean shows(Activity activity, String text) {
        for (String t : texts(activity.getWindow().getDecorView(), new ArrayList<>())) {
            if (t.contains(text)) {
                return true;
            }
        }
        return false;
    }

    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    @Test
    public void teamPageShowsTheTeamAndItsMatches() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeamInfoActivity.class);
        intent.putExtra("extra_team_id", 11L);
        TeamInfoActivity team = Robolectric.buildActivity(TeamInfoActivity.class, intent).setup().get();
        waitFor(() -> shows(team, "Red Falcons") && shows(team, "Red Falcons vs Blue Tide"));
        assertTrue(shows(team, "Red Falcons"));
        // Both matches the team played, and not the one it did not play.
        assertTrue(shows(team, "Red Falcons vs Blue Tide"));
        assertTrue(shows(team, "Stone Wolves vs Red Falcons"));
        assertFalse(shows(team, "Blue Tide vs Stone Wolves"));
    }

    @Test
    public void standingsTabListsTheLeaguesTeams() throws Exception {
        AgendaRankActivity hub = Robolectric.buildActivity(AgendaRankActivity.class).setup().get();
        ((ViewPager) hub.findViewById(R.id.viewPager)).setCurrentItem(1);
        waitFor(() -> shows(hub, "Stone Wolves") && shows(hub, "6/1"));
        // League 1 (the first tag): Red Falcons with 6 wins and 1 loss, then Blue Tide.
        assertTrue(shows(hub, "Red Falcons"));
        assertTrue(shows(hub, "6/1"));
        assertTrue(shows(hub, "Blue Tide"));
    }

    private EsportVideoActivity openMatchVideo() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EsportVideoActivity.class);
        intent.putExtra("extra_match_tag_id", 2);
        intent.putExtra("extra_match_start_at", System.currentTimeMillis() - 10 * 60 * 1000L);
        EsportVideoActivity video = Robolectric.buildActivity(EsportVideoActivity.class, intent).setup().get();
        ((ViewPager) video.findViewById(R.id.viewPager)).setCurrentItem(1);
        // The info tab hands the day's video (703) to the player, and the discussion lists its chat.
        waitFor(() -> shows(video, "Go Wolves!"));
        return video;
    }

    private static void send(EsportVideoActivity video, String line) {
        EsportVideoDiscussionFragment chat = fragment(video, EsportVideoDiscussionFragment.class);
        ((EditText) chat.getView().findViewById(R.id.editMsg)).setText(line);
        chat.getView().findViewById(R.id.btnSend).performClick();
    }

    @Test
    public void aSignedInPlayersChatLineIsListed() throws Exception {
        com.jess.arms.e.j.a(RuntimeEnvironment.getApplication()).a("sp_session_key", "esports-session-1");
        EsportVideoActivity video = openMatchVideo();
        assertTrue(shows(video, "Pax: Go Wolves!"));

        send(video, "What a play");
        waitFor(() -> shows(video, "Rin: What a play"));
        assertTrue(shows(video, "Rin: What a play"));
    }

    @Test
    public void aGuestsChatLineIsNotListed() throws Exception {
        EsportVideoActivity video = openMatchVideo();
        send(video, "Hello all");
        waitFor(() -> shows(video, "Hello all"));
        assertFalse(shows(video, "Hello all"));
    }
}
