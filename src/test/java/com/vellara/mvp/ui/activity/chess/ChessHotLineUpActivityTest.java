/*
 * Before each test, the bundled relation, hero and recommended line-up config files are parsed and
 * saved into ConfigCache, so the activity built in each test can read them. One test checks that
 * all three line-ups are listed with the empty-state image hidden. It then checks that choosing
 * the third role emblem narrows the list to two, with the image still hidden. The other test taps
 * a line-up row, builds the simulator from the intent the list recorded, and counts the relation
 * effects shown for the placed heroes.
 */
package com.vellara.mvp.ui.activity.chess;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.vellara.Screens;
import com.vellara.app.localData.ConfigCache;
import com.vellara.app.utils.GeneralUtils;
import com.vellara.mobile.R;
import com.vellara.mvp.model.entity.config.MCHeroList;
import com.vellara.mvp.model.entity.config.MCLineUpList;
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
 * Hot line-ups lists the recommended line-ups of the saved chess config (bundled config files, as the main
 * screen's loadLocalConfig saves them), filtered by a relation that the line-up brings to its first level.
 */
@RunWith(RobolectricTestRunner.class)
public class ChessHotLineUpActivityTest {

    @Before
    public void saveBundledChessConfig() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Gson gson = new Gson();
        MCRelationList relations = gson.fromJson(GeneralUtils.readJsonObject("config/config_8_mc_relation.json", context).get("data").toString(), MCRelationList.class);
        MCHeroList heroes = gson.fromJson(GeneralUtils.readJsonObject("config/config_9_mc_hero.json", context).get("data").toString(), MCHeroList.class);
        // Each save's key is the config file's name without its extension, spelled exactly as the
        // file is.
        MCLineUpList lineUps = gson.fromJson(GeneralUtils.readJsonObject("config/config_12_mc_recommand.json", context).get("data").toString(), MCLineUpList.class);
        ConfigCache.getInstance().saveMcRelations(relations.getData(), "config_8_mc_relation");
        ConfigCache.getInstance().saveMcHeroes(heroes.getData(), "config_9_mc_hero");
        ConfigCache.getInstance().saveMcLineUps(lineUps.getData(), "config_12_mc_recommand");
    }

    @Test
    public void listsTheRecommendedLineUpsAndFiltersThemByRole() {
        ChessHotLineUpActivity activity = Robolectric.buildActivity(ChessHotLineUpActivity.class).setup().get();
        // Idling runs work posted during setup, so the adapter holds the saved line-ups before its
        // count is read.
        ShadowLooper.idleMainLooper();
        RecyclerView lineUps = activity.findViewById(R.id.recyclerView);
        ImageView noContent = activity.findViewById(R.id.imgNoContent);

        assertEquals(3, lineUps.getAdapter().getItemCount());
        // The empty-state image stays GONE while any line-up is listed, and it is checked again
        // after filtering because two line-ups remain.
        assertEquals(View.GONE, noContent.getVisibility());

        // Role 2 (Mages): the line-ups with at least two Mages are [1,2,3,4,5] and [2,4,6,8], not [1,3,5,7].
        RecyclerView roles = activity.findViewById(R.id.recyclerViewRole);
        // Children are counted from zero, so index 2 is the third emblem in the role row, and the
        // tap lands on its emblem view.
        Screens.tap(roles.getChildAt(2).findViewById(R.id.llEmblem));
        ShadowLooper.idleMainLooper();
        assertEquals(2, lineUps.getAdapter().getItemCount());
        assertEquals(View.GONE, noContent.getVisibility());
    }

    @Test
    public void aLineUpOpensTheSimulatorWithItsHeroesPlaced() {
        ChessHotLineUpActivity activity = Robolectric.buildActivity(ChessHotLineUpActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView lineUps = activity.findViewById(R.id.recyclerView);
        // The row's free part, right of its hero icons (an icon opens its hero).
        Screens.tap(lineUps.getChildAt(0).findViewById(R.id.llRoot), 0.9f);

        // Robolectric only records the started intent, so the simulator is built from it by hand,
        // which carries the line-up's extras into the new activity.
        Intent opened = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(ChessLineUpSimulatorActivity.class.getName(), opened.getComponent().getClassName());
        ChessLineUpSimulatorActivity simulator = Robolectric.buildActivity(ChessLineUpSimulatorActivity.class, opened).setup().get();
        // This overload advances the looper clock by 500 ms and runs every task due by then, so
        // work the simulator posts with a delay has run before its effects are counted.
        ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
        // Heroes 1-5: three Warriors, two Mages, three Northern, two Southern - each relation reaches level 2.
        assertEquals(4, ((LinearLayout) simulator.findViewById(R.id.llEffectShow)).getChildCount());
    }
}
