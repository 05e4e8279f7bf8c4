package com.vellara.mvp.ui.activity.esport;

import static com.vellara.Screens.listed;
import static com.vellara.Screens.screen;
import static com.vellara.Screens.signIn;
import static com.vellara.Screens.text;
import static com.vellara.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import com.vellara.Screens;
import com.vellara.mobile.R;
import com.vellara.mvp.ui.fragment.agenda.AgendaFragment;
import com.vellara.mvp.ui.fragment.agenda.EsportVideoDiscussionFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Calendar;

/**
 * The esports screens against the stand-in server (seed/esports.json): a team's page, a league's standings, and
 * the live discussion of a match video, where a signed-in player's line is listed and a guest's is not.
 */
@RunWith(RobolectricTestRunner.class)
public class EsportsTest {
    /**
     * Runs before every test, so each starts as a guest; a test that needs a player signs in again
     * before it opens any screen.
     */
    @Before
    public void guest() {
        // Every request carries the stored session key; a player who has not signed in sends it empty.
        signIn("");
    }

    @Test
    public void standingsTabListsTheLeaguesTeams() throws Exception {
        AgendaRankActivity hub = Robolectric.buildActivity(AgendaRankActivity.class).setup().get();
        Screens.tab(hub.findViewById(R.id.tabLayout), hub.getString(R.string.STRID_esport_rank));
        // League 1 (the first tag): Red Falcons with 6 wins and 1 loss, then Blue Tide.
        waitFor(() -> screen(hub).contains("Red Falcons") && screen(hub).contains("6/1"));
        assertTrue(listed(hub, "Blue Tide"));
        assertTrue(listed(hub, "Stone Wolves"));
        // A team's line opens its page: the first is Red Falcons'.
        Screens.tap(hub.findViewById(R.id.layoutTeam));
        // The default of 0 makes a missing extra fail the assertion instead of throwing; 11 is the
        // team of the first standings row.
        assertEquals(11L, shadowOf(hub).getNextStartedActivity().getLongExtra("extra_team_id", 0));
    }

    /**
     * findFirst().get() throws if the hub holds no AgendaFragment, so a changed layout fails here
     * first.
     */
    private static AgendaFragment schedule(AgendaRankActivity hub) {
        return (AgendaFragment) hub.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AgendaFragment).findFirst().get();
    }

    @Test
    public void scheduleTabListsEachLeaguesMatches() throws Exception {
        AgendaRankActivity hub = Robolectric.buildActivity(AgendaRankActivity.class).setup().get();
        AgendaFragment schedule = schedule(hub);
        // Tabs: all leagues, then one a league tag; the cup (tag 2) has one match.
        View tabs = schedule.getView().findViewById(R.id.tabLayout);
        waitFor(() -> Screens.findText(tabs, "Cup") != null);
        Screens.tab(tabs, "Cup");
        // Relies on the child fragments being listed in tab order: 0 is all leagues, 1 is league
        // 1, 2 is the cup.
        Fragment cup = schedule.getChildFragmentManager().getFragments().get(2);
        // The page's view is created only after its tab is chosen, so the wait also covers a null
        // view.
        waitFor(() -> cup.getView() != null && text(cup.getView()).contains("Stone Wolves vs Red Falcons"));
        // The cup page holds only the cup's match; the league 1 match must not leak onto it.
        assertFalse(text(cup.getView()).contains("Red Falcons vs Blue Tide"));
        // Checked on the whole hub, not on the cup page.
        assertTrue(listed(hub, "Blue Tide vs Stone Wolves"));
        // Either team of a match opens its page.
        Screens.tap(cup.getView().findViewById(R.id.layoutT0));
        // layoutT0 is the first-named team: in "Stone Wolves vs Red Falcons" that is Stone Wolves,
        // team 13.
        assertEquals(13L, shadowOf(hub).getNextStartedActivity().getLongExtra("extra_team_id", 0));
    }

    @Test
    public void calendarMarksMatchDaysAndClosesOnTheChosenDay() throws Exception {
        AgendaRankActivity hub = Robolectric.buildActivity(AgendaRankActivity.class).setup().get();
        waitFor(() -> screen(hub).contains("Red Falcons vs Blue Tide"));
        shadowOf(hub).clickMenuItem(R.id.action_menu_calendar);
        Dialog calendar = ShadowDialog.getLatestDialog();
        ViewPager2 months = calendar.findViewById(R.id.viewPager2);
        // This month's page: the cells from the 1st on; today has the cup match (start_in_hours 0).
        ViewGroup[] month = new ViewGroup[1];
        // Waits until the current month's page is bound with at least 28 cells, the length of the
        // shortest month.
        waitFor(() -> {
            RecyclerView.ViewHolder page = ((RecyclerView) months.getChildAt(0))
                    .findViewHolderForAdapterPosition(months.getCurrentItem());
            month[0] = page == null ? null : (ViewGroup) page.itemView;
            return month[0] != null && month[0].getChildCount() > 27;
        });
        // Index of the cell showing "1". Cells before it are leading cells of the grid. If no cell
        // reads "1", getChildAt returns null and the test fails.
        int first = 0;
        while (!"1".contentEquals(((TextView) month[0].getChildAt(first).findViewById(R.id.tvCell)).getText())) first++;
        int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        // A day with no match: tomorrow, or the 1st once today is 28 or later, so it never runs
        // past a short month. For example, 15 gives 16 and 30 gives 1.
        int quiet = today < 28 ? today + 1 : 1;
        // Cell index is first + day - 1. For example, with first 3 and today 15 this is child 17.
        View todayCell = month[0].getChildAt(first + today - 1);
        waitFor(() -> todayCell.findViewById(R.id.viewRedDot).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, month[0].getChildAt(first + quiet - 1).findViewById(R.id.viewRedDot).getVisibility());

        Screens.tap(todayCell);
        // Runs the posted dismiss and the day's reload before the dialog and list are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(calendar.isShowing());
        assertTrue(listed(hub, "Stone Wolves vs Red Falcons"));
    }

    @Test
    public void matchVideoShowsItsInfoAndRoundDataAndHandsTheVideoToThePlayer() throws Exception {
        // Match 501 of league 1 (about 50 hours ago): its day has video 701 and the rounds of the match.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EsportVideoActivity.class);
        intent.putExtra("extra_match_tag_id", 1);
        // 101 * 30 minutes is 50.5 hours ago (181,800,000 ms), which puts the match on the day of
        // video 701.
        intent.putExtra("extra_match_start_at", System.currentTimeMillis() - 101 * 30 * 60 * 1000L);
        EsportVideoActivity video = Robolectric.buildActivity(EsportVideoActivity.class, intent).setup().get();
        waitFor(() -> screen(video).contains("Week 1: Falcons vs Tide"));
        // Data tab (its rounds' rows hold tab rows of their own): round 1's battle, gold of each side.
        Screens.tab(video.getWindow().getDecorView(), video.getString(R.string.STRID_esport_video_data));
        waitFor(() -> screen(video).contains("52.3K") && screen(video).contains("41.8K"));

        // The player's page loads once the network is up; when it reports ready, the app hands it the video.
        View player = video.findViewById(R.id.youtubePlayerView);
        // The player view shows before the network is up; only its page load waits for
        // connectivity.
        assertEquals(View.VISIBLE, player.getVisibility());
        // The connectivity broadcast is what starts the player's page load; the idle lets it run.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        WebView page = webView(player);
        // Null if the page never registered the bridge, which fails the reflective calls below.
        Object bridge = shadowOf(page).getJavascriptInterface("YouTubePlayerBridge");
        // Called in the order the page reports: API ready first, then player ready.
        bridge.getClass().getMethod("sendYouTubeIFrameAPIReady").invoke(bridge);
        bridge.getClass().getMethod("sendReady").invoke(bridge);
        shadowOf(Looper.getMainLooper()).idle();
        // The video is handed over from second 0.0.
        assertEquals("javascript:loadVideo('vid701', 0.0)", shadowOf(page).getLastLoadedUrl());
    }

    /**
     * Depth-first search; returns the first WebView found, or null if there is none.
     */
    private static WebView webView(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void teamPageShowsTheTeamAndItsMatches() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeamInfoActivity.class);
        intent.putExtra("extra_team_id", 11L);
        TeamInfoActivity team = Robolectric.buildActivity(TeamInfoActivity.class, intent).setup().get();
        // Header and match list load separately, so both are waited for.
        waitFor(() -> screen(team).contains("Red Falcons") && screen(team).contains("Red Falcons vs Blue Tide"));
        // Both matches the team played, and not the one it did not play.
        assertTrue(listed(team, "Stone Wolves vs Red Falcons"));
        assertFalse(listed(team, "Blue Tide vs Stone Wolves"));
    }

    /**
     * Builds the video screen from the exact intent the hub started, then selects the tab at index
     * 1.
     */
    private EsportVideoActivity openMatchVideo() throws Exception {
        // The schedule's live cup match opens by a tap on its row.
        AgendaRankActivity hub = Robolectric.buildActivity(AgendaRankActivity.class).setup().get();
        waitFor(() -> listed(hub, "Stone Wolves vs Red Falcons"));
        Screens.tap(Screens.findText(hub.getWindow().getDecorView(), "Stone Wolves vs Red Falcons"));
        EsportVideoActivity video = Robolectric.buildActivity(EsportVideoActivity.class,
                shadowOf(hub).getNextStartedActivity()).setup().get();
        Screens.tap(((TabLayout) video.findViewById(R.id.tabLayout)).getTabAt(1).view);
        // The info tab hands the day's video (703) to the player, and the discussion lists its chat.
        waitFor(() -> listed(video, "Go Wolves!"));
        return video;
    }

    /**
     * Null when no discussion fragment is attached; callers then fail on findViewById.
     */
    private static View chat(EsportVideoActivity video) {
        for (Fragment f : video.getSupportFragmentManager().getFragments()) {
            if (f instanceof EsportVideoDiscussionFragment) return f.getView();
        }
        return null;
    }

    /** Taps the box, types the line and taps send; then the next poll (every 3 s) reads the chat again. */
    private static void send(EsportVideoActivity video, String line) throws Exception {
        EditText box = chat(video).findViewById(R.id.editMsg);
        Screens.tap(box);
        box.setText(line);
        Screens.tap(chat(video).findViewById(R.id.btnSend));
    }

    /**
     * The real sleep lets the send request finish off the main thread. Advancing the main looper 3
     * s then fires the next poll.
     */
    private static void nextPoll() throws Exception {
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    @Test
    public void aSignedInPlayersChatLineIsListed() throws Exception {
        signIn("session-1001");
        EsportVideoActivity video = openMatchVideo();
        // Lines of the existing chat are listed as "name: text".
        assertTrue(listed(video, "Pax: Go Wolves!"));
        // Empty, the box is still at least a finger (48 dp) wide.
        View box = chat(video).findViewById(R.id.editMsg);
        // The message gives the measured width on failure. 48 dp is 48 px at density 1.0 and 96 px
        // at 2.0.
        assertTrue(box.getWidth() + " px", box.getWidth() >= 48 * box.getResources().getDisplayMetrics().density);

        send(video, "What a play");
        nextPoll();
        // session-1001 is Aria's, so her sent line returns under her name.
        waitFor(() -> listed(video, "Aria: What a play"));
    }

    @Test
    public void aGuestsChatLineIsNotListed() throws Exception {
        EsportVideoActivity video = openMatchVideo();
        send(video, "Hello all");
        // A guest's send shows this toast instead of posting.
        waitFor(() -> "please sign in".equals(ShadowToast.getTextOfLatestToast()));
        nextPoll();
        // After a poll the existing chat is still listed, so the missing line below is not an
        // empty list.
        waitFor(() -> listed(video, "Go Wolves!"));
        assertFalse(listed(video, "Hello all"));
    }
}
