package com.vellara.mvp.ui.activity.chess;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.vellara.Screens;
import com.vellara.app.localData.ConfigCache;
import com.vellara.app.utils.GeneralUtils;
import com.vellara.mobile.R;
import com.vellara.mvp.model.entity.config.MCCommanderList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The commanders screen shows the commanders of the saved chess config (bundled config file, as the main screen's
 * loadLocalConfig saves it) and the skills of the one chosen, the first one to begin with.
 */
@RunWith(RobolectricTestRunner.class)
public class ChessCommanderActivityTest {

    /**
     * Saves the bundled commanders under their config name so the screen finds them in the cache
     * as if the main screen had loaded them.
     */
    @Before
    public void saveBundledCommanders() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        MCCommanderList commanders = new Gson().fromJson(GeneralUtils.readJsonObject("config/config_11_mc_commander.json", context).get("data").toString(), MCCommanderList.class);
        ConfigCache.getInstance().saveMcCommanders(commanders.getData(), "config_11_mc_commander");
    }

    @Test
    public void choosingACommanderShowsItsSkills() {
        ChessCommanderActivity activity = Robolectric.buildActivity(ChessCommanderActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        GridView grid = activity.findViewById(R.id.gridView);
        RecyclerView skills = activity.findViewById(R.id.recyclerView);
        // There is one grid cell per commander in the bundled file.
        assertEquals(3, grid.getAdapter().getCount());
        // The header row and the three skills of the first commander.
        assertEquals(4, skills.getAdapter().getItemCount());
        // Child 0 is the header row, which names the chosen commander.
        assertEquals("The Captain", ((TextView) skills.getChildAt(0).findViewById(R.id.tvNickName)).getText().toString());

        // Cell 1 chooses the second commander, and the header then names it instead.
        Screens.tap(grid.getChildAt(1));
        ShadowLooper.idleMainLooper();
        assertEquals("The Scholar", ((TextView) skills.getChildAt(0).findViewById(R.id.tvNickName)).getText().toString());
    }
}
