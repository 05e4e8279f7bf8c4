package com.vellara.mvp.ui.activity.chess;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.vellara.app.localData.ConfigCache;
import com.vellara.app.utils.GeneralUtils;
import com.vellara.mobile.R;
import com.vellara.mvp.model.entity.config.MCEquipList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The chess equipment screen shows the equipment of the saved chess config, all kinds first, and the kind
 * chosen in its type row; the pages describe each item.
 */
@RunWith(RobolectricTestRunner.class)
public class ChessEquipmentActivityTest {

    @Before
    public void saveBundledEquipment() throws Exception {
        // Reads the bundled config from assets and unwraps its data object, the shape ConfigCache
        // stores.
        MCEquipList equips = new Gson().fromJson(GeneralUtils.readJsonObject("config/config_10_mc_equip.json",
                RuntimeEnvironment.getApplication()).get("data").toString(), MCEquipList.class);
        // Saved before each test so the screen starts from a known list. The second argument is
        // the cache key.
        ConfigCache.getInstance().saveMcEquips(equips.getData(), "config_10_mc_equip");
    }

    /** The name on the page the pager shows after turning to the given page. */
    private static String pageName(ChessEquipmentActivity activity, int page) {
        ViewPager pager = activity.findViewById(R.id.viewPager);
        // Turns the page without animation, so one idle of the looper settles the scroll.
        pager.setCurrentItem(page, false);
        ShadowLooper.idleMainLooper();
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            // Child order need not match page order. The page on show is the child whose left edge
            // sits at the scroll offset plus the left padding.
            if (child.getLeft() == pager.getScrollX() + pager.getPaddingLeft()) {
                return ((TextView) child.findViewById(R.id.tvSpellName)).getText().toString();
            }
        }
        // Null when no child lines up, for example when no page has been laid out.
        return null;
    }

    @Test
    public void equipmentOfAllKindsThenOfTheChosenKind() {
        ChessEquipmentActivity activity = Robolectric.buildActivity(ChessEquipmentActivity.class).setup().visible().get();
        ViewPager pager = activity.findViewById(R.id.viewPager);
        // The seed's five items are of the four kinds, so "all" shows every one, by kind: Sword and Belt first.
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals("Sword", pageName(activity, 0));
        assertEquals("Belt", pageName(activity, 1));

        // The third tab is the second kind (sort 1): the Bow alone.
        RecyclerView types = activity.findViewById(R.id.recyclerViewEquipType);
        com.vellara.Screens.tap(types.getChildAt(2).findViewById(R.id.llRoot));
        ShadowLooper.idleMainLooper();
        // The pager is looked up again after the tap, and the count is taken from its adapter at
        // that moment.
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.viewPager)).getAdapter().getCount());
        assertEquals("Bow", pageName(activity, 0));
    }

    @Test
    public void aKindWithoutEquipmentShowsNoPages() throws Exception {
        // A config whose equipment has none of the second kind (sort 1, the Bow).
        MCEquipList equips = new Gson().fromJson(GeneralUtils.readJsonObject("config/config_10_mc_equip.json",
                RuntimeEnvironment.getApplication()).get("data").toString(), MCEquipList.class);
        // Removes every sort-1 item before saving, so the cache holds only the other kinds.
        equips.getData().removeIf(equip -> equip.sort == 1);
        ConfigCache.getInstance().saveMcEquips(equips.getData(), "config_10_mc_equip");
        ChessEquipmentActivity activity = Robolectric.buildActivity(ChessEquipmentActivity.class).setup().visible().get();

        RecyclerView types = activity.findViewById(R.id.recyclerViewEquipType);
        com.vellara.Screens.tap(types.getChildAt(2).findViewById(R.id.llRoot));
        ShadowLooper.idleMainLooper();
        // An empty kind must give zero pages, not keep the pages of the kind shown before.
        assertEquals(0, ((ViewPager) activity.findViewById(R.id.viewPager)).getAdapter().getCount());
    }
}
