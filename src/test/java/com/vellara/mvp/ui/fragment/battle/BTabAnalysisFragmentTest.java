package com.vellara.mvp.ui.fragment.battle;

import static com.vellara.Screens.text;
import static com.vellara.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.vellara.Screens;
import com.vellara.mobile.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The battle tab's analysis page: the player's day highlights and win-rate trend (performance), and the per-hero
 * averages beside the server's and the share and win rate of each hero role (hero statistics).
 */
@RunWith(RobolectricTestRunner.class)
public class BTabAnalysisFragmentTest {

    @Before
    public void signIn() throws Exception {
        // Player 1001 is signed in and the config served before each test.
        BattleSeed.signIn(1001);
        com.vellara.Screens.servedConfig();
    }

    /** Taps the choice of the dialog now shown whose words are these. */
    private static void choose(String words) {
        View choice = Screens.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), words);
        // The words may sit inside the clickable row, so this climbs to the first ancestor with a
        // click listener. It fails with an exception if there is none.
        while (!choice.hasOnClickListeners()) {
            choice = (View) choice.getParent();
        }
        Screens.tap(choice);
    }

    /** The player's own analysis page, as the battle tab shows it. */
    private static BTabAnalysisFragment showAnalysis() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.setTheme(R.style.AppTheme);
        BTabAnalysisFragment fragment = BTabAnalysisFragment.newInstance(0);
        // commitNow makes the fragment's view exist when it is returned.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    private static String shown(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void thePerformanceAndHeroStatisticsReachTheCharts() throws Exception {
        BTabAnalysisFragment fragment = showAnalysis();
        View page = fragment.getView();

        // Performance of the latest match's day (all six matches): the most kills (Corvin's 12 in 9004), the hero
        // played most (Arden, three), and the seven-day trend.
        waitFor(() -> "12".equals(shown(page, R.id.tvMKill)));
        assertEquals("Arden", shown(page, R.id.tvDailyHeroName));
        assertEquals(View.VISIBLE, page.findViewById(R.id.lineChart).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.imgTrendNoData).getVisibility());

        // Hero statistics of this season's five matches: the averages, the role shares in the pie's legend (Arden's
        // fighter role two of five), the best role's win rate.
        waitFor(() -> page.findViewById(R.id.layoutAVGData).getVisibility() == View.VISIBLE);
        assertEquals(fragment.getString(R.string.STRID_current_season), ((TextView) page.findViewById(R.id.tvSeason)).getText().toString());
        // Two of five matches are 40.0%.
        assertTrue(text(page.findViewById(R.id.layoutLegendRoleValue)).contains("40.0%"));
        // Formatting with the default locale, as the screen does, keeps the decimal separator the
        // same.
        assertEquals(String.format("%.1f%%", 100f), ((TextView) page.findViewById(R.id.tvNo1Percent)).getText().toString());
        assertEquals(View.GONE, page.findViewById(R.id.imgNoDataBarChart).getVisibility());

        // The most-kills hero's icon opens that hero.
        com.vellara.Screens.tap(page.findViewById(R.id.imgKill));
        // 3 is the id of the hero with the most kills.
        assertEquals(3, shadowOf(fragment.getActivity()).getNextStartedActivity().getIntExtra("intent_param_hero_id", 0));

        // The hero picked narrows them: Brisa lost both her matches.
        Screens.tap(page.findViewById(R.id.tvHero));
        choose("Brisa");
        // Two losses in two matches give 0.0%.
        waitFor(() -> String.format("%.1f%%", 0f).contentEquals(((TextView) page.findViewById(R.id.tvNo1Percent)).getText()));

        // She played no classic match this season: the roles of the last choice go with the charts.
        Screens.tap(page.findViewById(R.id.tvGameType));
        choose(fragment.getString(R.string.STRID_game_type_classic));
        waitFor(() -> page.findViewById(R.id.imgNoDataPieChart).isShown());
        // With no data, the legend and the best-role rate are left empty.
        assertEquals("", text(page.findViewById(R.id.layoutLegendRoleValue)));
        assertEquals("", text(page.findViewById(R.id.tvNo1Percent)));

        // A match the next day, as Dalia with 15 kills: that day is shown, the last one is the day before.
        BattleSeed.addMatch(1001, 1765400000 + 86400, 4, 15);
        // A new page is needed, since the first one loaded before the match existed.
        View next = showAnalysis().getView();
        waitFor(() -> "15".equals(shown(next, R.id.tvMKill)));
        assertEquals("Dalia", shown(next, R.id.tvDailyHeroName));
        Screens.tap(next.findViewById(R.id.rbYesterday));
        // The day before shows the earlier day's most kills and hero again.
        assertEquals("12 Arden", shown(next, R.id.tvMKill) + " " + shown(next, R.id.tvDailyHeroName));
    }

    @Test
    public void aTappedSliceNamesItsOwnRole() throws Exception {
        BTabAnalysisFragment fragment = showAnalysis();
        View page = fragment.getView();
        waitFor(() -> page.findViewById(R.id.layoutAVGData).getVisibility() == View.VISIBLE);
        // A tap just left of the pie's middle selects a slice (Aria's assassin share, past the fighter's): the centre
        // shows that slice's share and the role the slice is labelled with.
        Screens.tap(page.findViewById(R.id.pieChart), 0.45f);
        // centerText is a private field of the chart library's PieChart, read by reflection; a
        // rename there breaks this test.
        java.lang.reflect.Field centreText = com.github.mikephil.charting.charts.PieChart.class.getDeclaredField("centerText");
        centreText.setAccessible(true);
        String centre = String.valueOf(centreText.get(fragment.pieChart));
        java.util.List<String> slices = new java.util.ArrayList<>();
        for (com.github.mikephil.charting.data.PieEntry slice : fragment.pieChart.getData().getDataSets().get(0).getEntries()) {
            // Each slice is written in the same form the centre is compared in, so the centre must
            // match exactly one slice's share and label.
            slices.add(String.format("%.1f%%", slice.f()) + "\n" + slice.getLabel());
        }
        assertTrue(centre + " of " + slices, slices.contains(centre));
    }
}
