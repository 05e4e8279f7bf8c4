package com.vellara.mvp.ui.activity.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.vellara.Screens;
import com.vellara.mobile.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The emblem simulator and emblem list (reading the emblem config the app loads from the server) and the
 * equipment build simulator,
 * each opened the way the home grid's tiles open them.
 */
@RunWith(RobolectricTestRunner.class)
public class EmblemAndEquipSimulatorTest {

    @Before
    public void loadServedConfig() throws Exception {
        com.vellara.Screens.servedConfig();
    }

    private static String circleValue(EmblemEmulatorActivity activity) {
        return ((TextView) activity.findViewById(R.id.emblemCircle0).findViewById(R.id.tvEmblemValue)).getText().toString();
    }

    @Test
    public void emblemSimulatorSumsTheAttributesOfTheChosenLevel() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EmblemEmulatorActivity.class).putExtra("isInitToolbar", true);
        // The home grid's emblem tile starts it, so the app must declare it.
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0));
        EmblemEmulatorActivity activity = Robolectric.buildActivity(EmblemEmulatorActivity.class, intent).setup().visible().get();
        ShadowLooper.idleMainLooper();
        TextView level = activity.findViewById(R.id.tvLevelCircle);
        assertEquals("LV.1", level.getText().toString());
        String atLevel1 = circleValue(activity);
        assertTrue(atLevel1, atLevel1.startsWith("+"));

        // The level goes no lower than 1; the add button steps it up.
        activity.findViewById(R.id.llLevelReduce).performClick();
        assertEquals("LV.1", level.getText().toString());
        // ButterKnife takes the next tap once the main thread has run.
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.llLevelAdd).performClick();
        assertEquals("LV.2", level.getText().toString());

        // At level 30 the first emblem's first attribute (1.0 at level 1) is 30.0.
        ((SeekBar) activity.findViewById(R.id.seekBar)).setProgress(29);
        assertEquals("LV.30", level.getText().toString());
        assertNotEquals(atLevel1, circleValue(activity));
        assertTrue(circleValue(activity), circleValue(activity).startsWith("+30") || circleValue(activity).startsWith("+0.30"));
    }

    @Test
    public void emblemListShowsTheChosenEmblem() {
        EmblemActivity activity = Robolectric.buildActivity(EmblemActivity.class).setup().visible().get();
        LinearLayout tiles = activity.findViewById(R.id.llContanier);
        assertEquals(9, tiles.getChildCount());
        assertEquals(activity.getString(R.string.STRID_title_emblem_activity, activity.getString(R.string.STRID_emblem_physical)),
                activity.getTitle().toString());

        tiles.getChildAt(1).performClick();
        assertEquals(activity.getString(R.string.STRID_title_emblem_activity, activity.getString(R.string.STRID_emblem_magic)),
                activity.getTitle().toString());
    }

    /** Taps the add button of the listed item with this name. */
    private static void addItem(EquipEmulatorActivity activity, String name) {
        View row = Screens.findText(activity.findViewById(R.id.recyclerViewEquipShow), name);
        while (row.findViewById(R.id.llEqiupAdd) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.llEqiupAdd).performClick();
    }

    @Test
    public void equipmentSimulatorSumsTheTappedItemsAndEmptiesTheBuild() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EquipEmulatorActivity.class).putExtra("isInitToolbar", true);
        EquipEmulatorActivity activity = Robolectric.buildActivity(EquipEmulatorActivity.class, intent).setup().visible().get();
        TextView total = activity.findViewById(R.id.tvTotalCoast);
        View effects = activity.findViewById(R.id.llEffectBarContainerLeft);
        assertEquals("0", total.getText().toString());

        // The first type (attack) lists Blade (300, attack +10) and Hunter Axe (700, attack +20).
        addItem(activity, "Blade");
        addItem(activity, "Hunter Axe");
        assertTrue(activity.findViewById(R.id.equipItem1).findViewById(R.id.llEquipDelete).isShown());
        assertFalse(activity.findViewById(R.id.equipItem2).findViewById(R.id.llEquipDelete).isShown());
        assertEquals("1000", total.getText().toString());
        assertTrue(Screens.text(effects), Screens.text(effects).contains("+30"));

        // Delete empties its slot; the next tapped item fills it again.
        Screens.tap(activity.findViewById(R.id.equipItem0).findViewById(R.id.llEquipDelete));
        assertEquals("700", total.getText().toString());
        assertTrue(Screens.text(effects).contains("+20"));
        addItem(activity, "Blade");
        assertTrue(activity.findViewById(R.id.equipItem0).findViewById(R.id.llEquipDelete).isShown());

        activity.findViewById(R.id.llResetBuilder).performClick();
        assertEquals("0", total.getText().toString());
        assertEquals("", Screens.text(effects));
        assertFalse(activity.findViewById(R.id.equipItem1).findViewById(R.id.llEquipDelete).isShown());

        // The list panel closes (ButterKnife takes the next tap once the main thread has run).
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.llOpenAndClose).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.llEquipShow).getVisibility());
    }
}
