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

import com.vellara.mobile.R;
import com.vellara.mvp.ui.fragment.library.HeroesFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The library hub as the home grid's voice tile opens it (LibraryActivity.start): the voices tab lists the
 * heroes of the saved config, and a tapped hero opens its voice lines.
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryActivityTest {

    @Test
    public void voicesTabListsTheHeroesAndOpensAHerosVoices() throws Exception {
        BundledConfig.save();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LibraryActivity.class)
                .putExtra("isInitToolbar", true).putExtra("intent_param_hero_id", 0).putExtra("extra_tab_index", 1);
        LibraryActivity activity = Robolectric.buildActivity(LibraryActivity.class, intent).setup().visible().get();

        assertEquals(1, ((ViewPager) activity.findViewById(R.id.viewPager)).getCurrentItem());
        assertTrue(listed(activity, "Arden"));

        RecyclerView heroes = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof HeroesFragment) heroes = f.getView().findViewById(R.id.recyclerView);
        }
        ((View) findText(heroes, "Arden").getParent()).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(VoiceDetailActivity.class.getName(), opened.getComponent().getClassName());
        // Arden is hero 1 of the config; the default voice language is English (index 0).
        assertEquals(1, opened.getIntExtra("intent_param_hero_id", 0));
        assertEquals(0, opened.getIntExtra("extra_lan_index", -1));
    }
}
