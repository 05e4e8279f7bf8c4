package com.vellara.mvp.ui.activity.esport;

import static com.vellara.Screens.listed;
import static com.vellara.Screens.screen;
import static com.vellara.Screens.signIn;
import static com.vellara.Screens.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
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
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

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
    public void guest() {
        // Every request carries the stored session key; a player who has not signed in sends it empty.
        signIn("");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void standingsTabListsTheLeaguesTeams() throws Exception {
        AgendaRankActivity hub = Robolectric.buildActivity(AgendaRankActivity.class).setup().get();
        ((ViewPager) hub.findViewById(R.id.viewPager)).setCurrentItem(1);
        // League 1 (the first tag): Red Falcons with 6 wins and 1 loss, then Blue Tide.
        waitFor(() -> screen(hub).contains("Red Falcons") && screen(hub).contains("6/1"));
        assertTrue(listed(hub, "Blue Tide"));
        assertTrue(listed(hub, "Stone Wolves"));
    }

    @Test
    public void teamPageShowsTheTeamAndItsMatches() throws Exception {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), TeamInfoActivity.class);
        intent.putExtra("extra_team_id", 11L);
        TeamInfoActivity team = Robolectric.buildActivity(TeamInfoActivity.class, intent).setup().get();
        waitFor(() -> screen(team).contains("Red Falcons") && screen(team).contains("Red Falcons vs Blue Tide"));
        // Both matches the team played, and not the one it did not play.
        assertTrue(listed(team, "Stone Wolves vs Red Falcons"));
        assertFalse(listed(team, "Blue Tide vs Stone Wolves"));
    }

    private EsportVideoActivity openMatchVideo() throws Exception {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), EsportVideoActivity.class);
        intent.putExtra("extra_match_tag_id", 2);
        intent.putExtra("extra_match_start_at", System.currentTimeMillis() - 10 * 60 * 1000L);
        EsportVideoActivity video = Robolectric.buildActivity(EsportVideoActivity.class, intent).setup().get();
        ((ViewPager) video.findViewById(R.id.viewPager)).setCurrentItem(1);
        // The info tab hands the day's video (703) to the player, and the discussion lists its chat.
        waitFor(() -> screen(video).contains("Go Wolves!"));
        return video;
    }

    /** Types the line and taps send; then the next poll (every 3 s) reads the chat again. */
    private static void send(EsportVideoActivity video, String line) throws Exception {
        Fragment chat = null;
        for (Fragment f : video.getSupportFragmentManager().getFragments()) {
            if (f instanceof EsportVideoDiscussionFragment) chat = f;
        }
        ((EditText) chat.getView().findViewById(R.id.editMsg)).setText(line);
        chat.getView().findViewById(R.id.btnSend).performClick();
    }

    private static void nextPoll() throws Exception {
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    @Test
    public void aSignedInPlayersChatLineIsListed() throws Exception {
        signIn("esports-session-1");
        EsportVideoActivity video = openMatchVideo();
        assertTrue(screen(video).contains("Pax: Go Wolves!"));

        send(video, "What a play");
        nextPoll();
        waitFor(() -> screen(video).contains("Rin: What a play"));
    }

    @Test
    public void aGuestsChatLineIsNotListed() throws Exception {
        EsportVideoActivity video = openMatchVideo();
        send(video, "Hello all");
        waitFor(() -> "please sign in".equals(ShadowToast.getTextOfLatestToast()));
        nextPoll();
        waitFor(() -> screen(video).contains("Go Wolves!"));
        assertFalse(listed(video, "Hello all"));
    }
}
