/*
 * Robolectric tests that load the served game config, build the equipment and spell screens, and
 * check the lists, detail texts and taps those screens produce. The equipment tests read the name
 * TextView of each EquipmentFragment page in the ViewPager. The restore test compares those names
 * before and after a save, destroy and rebuild cycle. The spell test reads the pager's first child
 * and taps a spell row to move the pager.
 */
package com.vellara.mvp.ui.activity.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.vellara.Screens;
import com.vellara.mobile.R;
import com.vellara.mvp.ui.fragment.library.EquipmentFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The equipment and spell screens show the game config that the app loads from the server.
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryConfigScreensTest {

    /**
     * This runs before every test, so each activity is built only after the served config is in
     * place, and the screens' lists and texts come from it.
     */
    @Before
    public void loadServedConfig() throws Exception {
        com.vellara.Screens.servedConfig();
    }

    @Test
    public void equipmentListShowsTheConfigItemsOfTheType() {
        // setup() runs create, start and resume; idling the main looper then runs posted work, so
        // the pager's fragments have views before they are read.
        EquipActivity activity = Robolectric.buildActivity(EquipActivity.class).setup().get();
        ShadowLooper.idleMainLooper();

        ViewPager pager = activity.findViewById(R.id.viewPager);
        assertEquals(6, pager.getAdapter().getCount());
        // Index 0 is taken as the first page, so this relies on the fragment manager listing the
        // first page's fragment first.
        Fragment attack = activity.getSupportFragmentManager().getFragments().get(0);
        assertTrue(attack instanceof EquipmentFragment);
        View page = attack.getView();
        LinearLayout items = page.findViewById(R.id.llEquipContainer);
        // config_2_equip holds two attack items (item_type 0): Blade and Hunter Axe, the first one selected.
        assertEquals(2, items.getChildCount());
        assertEquals("Blade", ((TextView) page.findViewById(R.id.tvEquipName)).getText().toString());
        assertEquals("Blade for its wearer.", ((TextView) page.findViewById(R.id.tvEquipIntro)).getText().toString());

        // The tap updates the detail texts in the same page view, so reading the same TextView
        // again shows the second item.
        Screens.tap(items.getChildAt(1));
        assertEquals("Hunter Axe", ((TextView) page.findViewById(R.id.tvEquipName)).getText().toString());
    }

    /** The name each equipment page shows once it has been turned to, in the pages' order. */
    private static String shownEquipNames(EquipActivity activity) {
        ViewPager pager = activity.findViewById(R.id.viewPager);
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            // Passing false turns off the scroll animation, so the page changes at once and the
            // looper idle lets the pager build that page.
            pager.setCurrentItem(i, false);
            ShadowLooper.idleMainLooper();
        }
        StringBuilder names = new StringBuilder();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Fragments without a view are skipped, so the result lists only pages that have a
            // view now, one name per line with a trailing newline each.
            if (fragment instanceof EquipmentFragment && fragment.getView() != null) {
                names.append(((TextView) fragment.getView().findViewById(R.id.tvEquipName)).getText()).append('\n');
            }
        }
        return names.toString();
    }

    @Test
    public void equipmentPagesKeepTheirTypeWhenTheScreenIsRestored() {
        // The controller is kept so the same activity can later be saved and taken through its
        // lifecycle end.
        ActivityController<EquipActivity> controller = Robolectric.buildActivity(EquipActivity.class).setup();
        ShadowLooper.idleMainLooper();
        String shown = shownEquipNames(controller.get());
        assertTrue(shown, shown.startsWith("Blade\nStaff\n"));

        // The screen comes back from its saved state, as after the system ended the app in the background.
        Bundle saved = new Bundle();
        // saveInstanceState fills the bundle before the teardown, and setup(saved) hands that
        // bundle to the new activity so its fragment manager restores the pages.
        controller.saveInstanceState(saved).pause().stop().destroy();
        EquipActivity restored = Robolectric.buildActivity(EquipActivity.class).setup(saved).get();
        ShadowLooper.idleMainLooper();
        assertEquals(shown, shownEquipNames(restored));
    }

    @Test
    public void spellListShowsTheConfigSpells() {
        SpellActivity activity = Robolectric.buildActivity(SpellActivity.class).setup().get();

        ViewPager pager = activity.findViewById(R.id.viewPager);
        // Twelve pages; the pager's child 0 is taken as the first spell's page.
        assertEquals(12, pager.getAdapter().getCount());
        View first = pager.getChildAt(0);
        assertEquals("Execute", ((TextView) first.findViewById(R.id.tvSpellName)).getText().toString());
        assertEquals("CD:90", ((TextView) first.findViewById(R.id.tvSpellCoolDown)).getText().toString());
        // The description is the battle-skill config's for the spell's id (20150), the one named Execute there.
        assertEquals("Execute: a battle spell.", ((TextView) first.findViewById(R.id.tvSpellDetail)).getText().toString());

        // Tapping llSpell5 moves the pager to index 5, so the rows and the pages both count from
        // 0.
        com.vellara.Screens.tap(activity.findViewById(R.id.llSpell5));
        assertEquals(5, pager.getCurrentItem());
    }
}
