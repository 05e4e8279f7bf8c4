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
        BattleSeed.signIn(1001);
        com.vellara.Screens.servedConfig();
    }

    @Test
    public void thePerformanceAndHeroStatisticsReachTheCharts() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.setTheme(R.style.AppTheme);
        BTabAnalysisFragment fragment = BTabAnalysisFragment.newInstance(0);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View page = fragment.getView();

        // Performance: today's most kills and the seven-day trend.
        waitFor(() -> "14".contentEquals(((TextView) page.findViewById(R.id.tvMKill)).getText()));
        assertEquals(View.VISIBLE, page.findViewById(R.id.lineChart).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.imgTrendNoData).getVisibility());

        // Hero statistics of this season's five matches: the averages, the role shares in the pie's legend (Arden's
        // fighter role two of five), the best role's win rate.
        waitFor(() -> page.findViewById(R.id.layoutAVGData).getVisibility() == View.VISIBLE);
        assertTrue(text(page.findViewById(R.id.layoutLegendRoleValue)).contains("40.0%"));
        assertEquals(String.format("%.1f%%", 100f), ((TextView) page.findViewById(R.id.tvNo1Percent)).getText().toString());
        assertEquals(View.GONE, page.findViewById(R.id.imgNoDataBarChart).getVisibility());

        // The most-kills hero's icon opens that hero.
        com.vellara.Screens.tap(page.findViewById(R.id.imgKill));
        assertEquals(1, shadowOf(host).getNextStartedActivity().getIntExtra("intent_param_hero_id", 0));

        // The hero picked narrows them: Brisa lost both her matches.
        page.findViewById(R.id.tvHero).performClick();
        View brisa = Screens.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Brisa");
        while (!brisa.hasOnClickListeners()) {
            brisa = (View) brisa.getParent();
        }
        brisa.performClick();
        waitFor(() -> String.format("%.1f%%", 0f).contentEquals(((TextView) page.findViewById(R.id.tvNo1Percent)).getText()));
    }
}
