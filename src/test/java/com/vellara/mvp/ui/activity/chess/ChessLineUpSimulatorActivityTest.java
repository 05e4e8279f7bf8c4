package com.vellara.mvp.ui.activity.chess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.vellara.Screens;
import com.vellara.app.localData.ConfigCache;
import com.vellara.app.utils.GeneralUtils;
import com.vellara.mobile.R;
import com.vellara.mvp.model.entity.config.MCHeroList;
import com.vellara.mvp.model.entity.config.MCRelationList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The line-up simulator counts the relations of the placed heroes from the chess config the app saved from its
 * bundled config files (as the main screen's loadLocalConfig does); a relation takes effect at its first level.
 */
@RunWith(RobolectricTestRunner.class)
public class ChessLineUpSimulatorActivityTest {

    /**
     * Saves the bundled relations and heroes, since the simulator reads both from the cache:
     * heroes for its list, relations for the counts.
     */
    @Before
    public void saveBundledChessConfig() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        MCRelationList relations = new Gson().fromJson(GeneralUtils.readJsonObject("config/config_8_mc_relation.json", context).get("data").toString(), MCRelationList.class);
        MCHeroList heroes = new Gson().fromJson(GeneralUtils.readJsonObject("config/config_9_mc_hero.json", context).get("data").toString(), MCHeroList.class);
        ConfigCache.getInstance().saveMcRelations(relations.getData(), "config_8_mc_relation");
        ConfigCache.getInstance().saveMcHeroes(heroes.getData(), "config_9_mc_hero");
    }

    @Test
    public void aRelationActivatesOnlyWhenEnoughHeroesArePlaced() {
        ChessLineUpSimulatorActivity activity = Robolectric.buildActivity(ChessLineUpSimulatorActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        LinearLayout effects = activity.findViewById(R.id.llEffectShow);
        // llSortCalc holds one row per relation among the placed heroes, and llEffectShow only
        // those that reached a level.
        LinearLayout counts = activity.findViewById(R.id.llSortCalc);

        // Arden is a Warrior of the North: one Warrior is not yet the 2 the Warriors' first level needs.
        addHero(activity, "Arden");
        assertEquals(0, effects.getChildCount());
        // Arden's two relations, Warriors and Northern, each get a count row.
        assertEquals(2, counts.getChildCount());

        // Corvin, another Warrior, makes two: the Warriors' level-2 effect now shows.
        addHero(activity, "Corvin");
        assertEquals(1, effects.getChildCount());
        assertEquals("Warriors  [2/4]", ((TextView) effects.getChildAt(0).findViewById(R.id.tvMcSortLevel)).getText().toString());
        assertEquals("(2) 2 Warriors: +10% attack", ((TextView) effects.getChildAt(0).findViewById(R.id.tvMcSortEffectShow)).getText().toString());

        // Reset empties the line-up again.
        Screens.tap(activity.findViewById(R.id.llReset));
        ShadowLooper.idleMainLooper();
        // With no hero placed, no relation is at a level.
        assertEquals(0, effects.getChildCount());
    }

    /**
     * Adds the named hero by tapping its row's add button. The test fails if the hero is not among
     * the laid-out rows.
     */
    private static void addHero(ChessLineUpSimulatorActivity activity, String name) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        View row = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView tvName = list.getChildAt(i).findViewById(R.id.tvChessHeroName);
            // Rows without tvChessHeroName are passed over, and if two rows match, the last one is
            // used.
            if (tvName != null && name.contentEquals(tvName.getText())) {
                row = list.getChildAt(i);
            }
        }
        assertNotNull(name + " is listed", row);
        Screens.tap(row.findViewById(R.id.llAddHero));
        // Idles so the counts are redone before the caller checks the rows.
        ShadowLooper.idleMainLooper();
    }
}
