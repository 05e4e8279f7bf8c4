/*
 * Before each test, the bundled relation and hero config files are parsed and saved into
 * ConfigCache, so the list activity built afterwards finds eight heroes. The test then finds
 * Corvin's row among the laid-out rows and taps it. It reads the intent Robolectric recorded and
 * builds the detail activity from that intent, then checks the hero's name, its skill and the two
 * icons.
 */
package com.vellara.mvp.ui.activity.chess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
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
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/**
 * The chess heroes list shows the heroes of the saved chess config (bundled config files, as the main screen's
 * loadLocalConfig saves them); a hero opens its detail with its skill.
 */
@RunWith(RobolectricTestRunner.class)
public class ChessHeroActivityTest {

    @Before
    public void saveBundledChessConfig() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Each file's top-level "data" member is turned back into a JSON string and parsed by Gson
        // into the list type whose getData() is handed to the cache.
        MCRelationList relations = new Gson().fromJson(GeneralUtils.readJsonObject("config/config_8_mc_relation.json", context).get("data").toString(), MCRelationList.class);
        MCHeroList heroes = new Gson().fromJson(GeneralUtils.readJsonObject("config/config_9_mc_hero.json", context).get("data").toString(), MCHeroList.class);
        ConfigCache.getInstance().saveMcRelations(relations.getData(), "config_8_mc_relation");
        ConfigCache.getInstance().saveMcHeroes(heroes.getData(), "config_9_mc_hero");
    }

    @Test
    public void aHeroOfTheListOpensItsDetail() {
        ChessHeroActivity activity = Robolectric.buildActivity(ChessHeroActivity.class).setup().get();
        // setup() runs create, start and resume, and idling the main looper then runs work posted
        // during them, so the adapter count below reflects the saved config.
        ShadowLooper.idleMainLooper();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals(8, list.getAdapter().getItemCount());

        // Only rows attached to the RecyclerView are searched, not the whole adapter, so Corvin
        // must be laid out on screen; if several rows match, the last one wins, and if none does,
        // row stays null and the assertion fails.
        View row = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tvChessHeroName);
            if ("Corvin".contentEquals(name.getText())) {
                row = list.getChildAt(i);
            }
        }
        assertNotNull(row);
        com.vellara.Screens.tap(row.findViewById(R.id.llRoot));

        // Robolectric records a started intent without launching it, so the detail screen is built
        // by hand from that same intent to keep its extras.
        Intent opened = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(ChessHeroDetailActivity.class.getName(), opened.getComponent().getClassName());
        ChessHeroDetailActivity detail = Robolectric.buildActivity(ChessHeroDetailActivity.class, opened).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("Corvin", ((TextView) detail.findViewById(R.id.tvHeroName)).getText().toString());
        assertEquals("Corvin Skill", ((TextView) detail.findViewById(R.id.tvSkillName)).getText().toString());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.imgR1).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.imgR2).getVisibility());
    }
}
