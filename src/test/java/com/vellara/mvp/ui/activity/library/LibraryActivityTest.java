package com.vellara.mvp.ui.activity.library;

import static com.vellara.Screens.findText;
import static com.vellara.Screens.listed;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.vellara.Screens;
import com.vellara.app.config.AppConfig;
import com.vellara.mobile.R;
import com.vellara.mvp.model.bean.setting.LevelSetting;
import com.vellara.mvp.ui.fragment.library.HeroesFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/**
 * The library hub as the home grid's voice tile opens it (LibraryActivity.start): the voices tab lists the
 * heroes of the config the app loads from the server, and a tapped hero opens its voice lines (with the hero-list ad slot on, every
 * third tap is held back).
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryActivityTest {

    @Before
    public void loadServedConfig() throws Exception {
        // The voices tab lists heroes from the served config, so it is loaded before every test.
        com.vellara.Screens.servedConfig();
    }

    @After
    public void adSlotsOff() {
        // Clears any ad slot a test set, so it cannot hold back taps in later tests.
        AppConfig.setAdSlots(Collections.emptyList());
    }

    private static LibraryActivity openVoicesTab() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LibraryActivity.class)
                .putExtra("isInitToolbar", true).putExtra("intent_param_hero_id", 0).putExtra("extra_tab_index", 1);
        LibraryActivity activity = Robolectric.buildActivity(LibraryActivity.class, intent).setup().visible().get();
        // Tab index 1 is the voices tab.
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.viewPager)).getCurrentItem());
        assertTrue(listed(activity, "Arden"));
        return activity;
    }

    /** The row of the hero named so in the voices tab's hero grid. */
    private static View heroRow(LibraryActivity activity, String name) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof HeroesFragment) {
                RecyclerView heroes = f.getView().findViewById(R.id.recyclerView);
                // Returns the parent of the name's text view, so the whole row is tapped, not just
                // the label.
                return (View) findText(heroes, name).getParent();
            }
        }
        // Null when no HeroesFragment is attached.
        return null;
    }

    @Test
    public void voicesTabListsTheHeroesAndOpensAHerosVoices() {
        LibraryActivity activity = openVoicesTab();

        Screens.tap(heroRow(activity, "Arden"));
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(VoiceDetailActivity.class.getName(), opened.getComponent().getClassName());
        // Arden is hero 1 of the config; the default voice language is English (index 0).
        assertEquals(1, opened.getIntExtra("intent_param_hero_id", 0));
        // The -1 default tells a missing extra apart from index 0.
        assertEquals(0, opened.getIntExtra("extra_lan_index", -1));
    }

    @Test
    public void withTheHeroListAdSlotOnEveryThirdHeroTapIsHeldBack() {
        // Ad slot 1 is the hero list's (AppConfig's slot ids follow com.jess.arms.e.c_2's order).
        AppConfig.setAdSlots(Collections.singletonList(new LevelSetting(1, 1)));
        LibraryActivity activity = openVoicesTab();

        View arden = heroRow(activity, "Arden");
        // getNextStartedActivity consumes the intent it returns, so each tap is checked on its
        // own. Taps 1, 2 and 4 start the voice screen; tap 3 starts nothing.
        for (int tap = 1; tap <= 4; tap++) {
            Screens.tap(arden);
            assertEquals("tap " + tap, tap != 3, shadowOf(activity).getNextStartedActivity() != null);
        }
    }
}
