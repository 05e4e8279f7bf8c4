package com.vellara.mvp.ui.fragment.battle;

import static com.vellara.Screens.findText;
import static com.vellara.Screens.screen;
import static com.vellara.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.vellara.Screens;
import com.vellara.mobile.R;
import com.vellara.mvp.ui.activity.battle.BattleDetailActivity2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The battle tab's statistics page: the player's record of the season and game type chosen, and recent matches; a
 * match row opens the match with both teams, for the player's own record and for another player's.
 */
@RunWith(RobolectricTestRunner.class)
public class BTabStatisticsFragmentTest {

    @Before
    public void signIn() throws Exception {
        BattleSeed.signIn(1001);
    }

    /** The statistics page as the battle tab shows it for the account (0: the player's own), its matches loaded. */
    private BTabStatisticsFragment showStatistics(int accountId) throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.setTheme(R.style.AppTheme);
        BTabStatisticsFragment fragment = BTabStatisticsFragment.newInstance(accountId);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView matches = fragment.getView().findViewById(R.id.recyclerView);
        // Both conditions are needed: the adapter may hold items before any row is laid out, and a
        // row must exist before it can be tapped.
        waitFor(() -> matches.getAdapter().getItemCount() > 0 && matches.getChildCount() > 0);
        return fragment;
    }

    /** Taps the match row (0: the newest) and opens the screen it starts. */
    private Activity openMatch(BTabStatisticsFragment fragment, int row) throws Exception {
        RecyclerView matches = fragment.getView().findViewById(R.id.recyclerView);
        // The row index must be below the number of rows laid out, or getChildAt returns null.
        waitFor(() -> matches.getChildCount() > row);
        Screens.tap(matches.getChildAt(row).findViewById(R.id.llHistoryItem));
        Intent next = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(BattleDetailActivity2.class.getName(), next.getComponent().getClassName());
        // Builds the detail screen from the started intent, so it is opened with exactly the
        // extras the row put in.
        return Robolectric.buildActivity(BattleDetailActivity2.class, next).setup().get();
    }

    @Test
    public void theOwnRecordShowsTheMatchesAndOneOpensWithBothTeams() throws Exception {
        BTabStatisticsFragment fragment = showStatistics(0);
        // The newest match: 9 kills, 2 deaths, 7 assists.
        assertTrue(screen(fragment.getActivity()), findText(fragment.getView(), "9 / 2 / 7") != null);

        Activity detail = openMatch(fragment, 0);
        waitFor(() -> screen(detail).contains("Ravenlock  9/2/7"));
        assertTrue(screen(detail).contains("Kestrel  5/3/9"));
        assertEquals(detail.getString(R.string.STRID_victory), ((TextView) detail.findViewById(R.id.tvBattleResult)).getText().toString());
    }

    /** Taps the selector, then its dialog's choice with these words. */
    private static void choose(View selector, int words) {
        Screens.tap(selector);
        View choice = findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), selector.getContext().getString(words));
        // Taps the text's direct parent, where the dialog's choice listener is expected.
        Screens.tap((View) choice.getParent());
    }

    private static String value(View cup) {
        return ((TextView) cup.findViewById(R.id.tvCupValue)).getText().toString();
    }

    @Test
    public void theSeasonAndGameTypeChosenShowTheRecordOfTheirMatches() throws Exception {
        BTabStatisticsFragment fragment = showStatistics(0);
        View page = fragment.getView();
        // This season's matches of every type: five of the six (the oldest was last season).
        waitFor(() -> "5".equals(value(fragment.cupMatches)));
        choose(page.findViewById(R.id.llSeasonSelector), R.string.STRID_all_seasons);
        // Across all seasons all six matches count, the oldest included.
        waitFor(() -> "6".equals(value(fragment.cupMatches)));
        assertEquals(fragment.getString(R.string.STRID_all_seasons), ((TextView) page.findViewById(R.id.tvSeasonSelect)).getText().toString());

        // Ranked ones of every season: 9001 (won, MVP, first blood, a triple kill), 9002 (lost), 9006 (won, a triple kill).
        choose(page.findViewById(R.id.llGameTypeSelector), R.string.STRID_game_type_rank);
        Screens.tap(page.findViewById(R.id.llIndicator));
        waitFor(() -> "3".equals(value(fragment.cupMatches)));
        // Two of the three ranked matches were won: 2 / 3 = 66.67%. The MVP, first blood and
        // triple-kill counts follow from the list above.
        assertEquals("66.67% 1 1 2", value(fragment.cupWinRate) + " " + value(fragment.cupMvp) + " "
                + value(fragment.cupFirstBlood) + " " + value(fragment.cupTripleKill));
    }

    @Test
    public void anotherPlayersMatchOpensFromTheirSide() throws Exception {
        BTabStatisticsFragment fragment = showStatistics(1002);
        // Kestrel's second match: they won it against Ravenlock, so their team is shown as their own.
        Activity detail = openMatch(fragment, 1);
        View myTeam = detail.findViewById(R.id.llMyTeam);
        // Waits for the team to load; a team list that starts with Kestrel means the other
        // player's side is shown as "my team".
        waitFor(() -> Screens.text(myTeam).startsWith("Kestrel"));
        assertTrue(Screens.text(detail.findViewById(R.id.llEnemyTeam)).startsWith("Ravenlock"));
        assertEquals(detail.getString(R.string.STRID_victory), ((TextView) detail.findViewById(R.id.tvBattleResult)).getText().toString());
    }
}
