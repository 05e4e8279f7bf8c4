package com.vellara.mvp.ui.fragment.battle;

import static com.vellara.Screens.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.vellara.Screens;
import com.vellara.mobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The battle tab's statistics page names the season and game type of the record it shows. */
@RunWith(RobolectricTestRunner.class)
public class BTabStatisticsSelectorsTest {

    @Test
    public void theSelectorsNameTheRecordShown() throws Exception {
        BattleSeed.signIn(1001);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.setTheme(R.style.AppTheme);
        BTabStatisticsFragment fragment = BTabStatisticsFragment.newInstance(0);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        TextView season = fragment.getView().findViewById(R.id.tvSeasonSelect);
        TextView matches = fragment.cupMatches.findViewById(R.id.tvCupValue);

        // The first record is this season's (five matches) of every game type.
        waitFor(() -> "5".contentEquals(matches.getText()));
        assertEquals(host.getString(R.string.STRID_current_season), season.getText().toString());
        assertEquals(host.getString(R.string.STRID_game_type_all),
                ((TextView) fragment.getView().findViewById(R.id.tvGameTypeSelect)).getText().toString());

        // Every season's record (six matches) is the other choice.
        Screens.tap(fragment.getView().findViewById(R.id.llSeasonSelector));
        View choice = Screens.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), host.getString(R.string.STRID_all_seasons));
        Screens.tap((View) choice.getParent());
        waitFor(() -> "6".contentEquals(matches.getText()));
        assertEquals(host.getString(R.string.STRID_all_seasons), season.getText().toString());
    }
}
