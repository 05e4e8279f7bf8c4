/*
 * Runs the emblem simulator, the emblem list and the equipment simulator in Robolectric against
 * the config served before each test, and checks their screens by tapping views and reading their
 * text back. The emblem tests move the level with the seek bar, whose progress is one below the
 * shown level, and read the first emblem circle's value. The equipment tests fill build slots
 * through addItem and pickType, which find list rows by their shown text, then check the total
 * cost and the effect bars. Each simulator is started with isInitToolbar set.
 */
package com.vellara.mvp.ui.activity.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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

    /**
     * The value text of the first emblem circle; the level test compares it across levels.
     */
    private static String circleValue(EmblemEmulatorActivity activity) {
        return ((TextView) activity.findViewById(R.id.emblemCircle0).findViewById(R.id.tvEmblemValue)).getText().toString();
    }

    @Test
    public void emblemSimulatorSumsTheAttributesOfTheChosenLevel() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EmblemEmulatorActivity.class).putExtra("isInitToolbar", true);
        // The home grid's emblem tile starts it, so the app must declare it.
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0));
        EmblemEmulatorActivity activity = Robolectric.buildActivity(EmblemEmulatorActivity.class, intent).setup().visible().get();
        // Runs the work posted to the main looper during start-up, so the level label and values
        // are bound before they are read.
        ShadowLooper.idleMainLooper();
        TextView level = activity.findViewById(R.id.tvLevelCircle);
        assertEquals("LV.1", level.getText().toString());
        String atLevel1 = circleValue(activity);
        assertTrue(atLevel1, atLevel1.startsWith("+"));

        // The level goes no lower than 1; the add button steps it up.
        Screens.tap(activity.findViewById(R.id.llLevelReduce));
        // Reduce at level 1 leaves the label unchanged, which shows the lower bound.
        assertEquals("LV.1", level.getText().toString());
        Screens.tap(activity.findViewById(R.id.llLevelAdd));
        assertEquals("LV.2", level.getText().toString());

        // At level 30 the first emblem's first attribute (1.0 at level 1) is 30.0.
        ((SeekBar) activity.findViewById(R.id.seekBar)).setProgress(29);
        // Progress 29 shows LV.30 because the shown level is progress plus one; likewise progress
        // 14 gives level 15 in the talent test.
        assertEquals("LV.30", level.getText().toString());
        assertNotEquals(atLevel1, circleValue(activity));
        // Either format of the summed value passes: a whole number such as +30 or a fraction such
        // as +0.30.
        assertTrue(circleValue(activity), circleValue(activity).startsWith("+30") || circleValue(activity).startsWith("+0.30"));
    }

    @Test
    public void aTalentAddedShowsItsExtraEffectUntilReset() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EmblemEmulatorActivity.class).putExtra("isInitToolbar", true);
        EmblemEmulatorActivity activity = Robolectric.buildActivity(EmblemEmulatorActivity.class, intent).setup().visible().get();
        // The effect label is read from resources, so the checks hold under whatever locale the
        // test runs in.
        String effect = activity.getString(R.string.STRID_effect_id22);
        // The emblem picked from the list, at level 15 (its first talent point); its first talent adds damage (effect 1).
        RecyclerView emblems = activity.findViewById(R.id.recyclerViewEmblem);
        Screens.tap(emblems.getChildAt(0).findViewById(R.id.llEmblem));
        ((SeekBar) activity.findViewById(R.id.seekBar)).setProgress(14);
        // Screens.screen gives the activity's shown text, which is also the failure message below;
        // before a talent point is spent the label must not appear anywhere.
        assertFalse(Screens.screen(activity).contains(effect));
        Screens.tap(activity.findViewById(R.id.llAddTalent0));
        assertTrue(activity.findViewById(R.id.llExtraEffect0).isShown());
        // The extra-effect row's text must begin with the label, a line break and a plus-signed
        // value.
        assertTrue(Screens.screen(activity), Screens.text(activity.findViewById(R.id.llExtraEffect0)).startsWith(effect + "\n+"));

        // The talents' reset takes the point back: the row goes with its words.
        Screens.tap(activity.findViewById(R.id.llReset));
        // After reset the label must be gone from the whole screen, not only from the row.
        assertFalse(Screens.screen(activity).contains(effect));
    }

    @Test
    public void emblemListShowsTheChosenEmblem() {
        EmblemActivity activity = Robolectric.buildActivity(EmblemActivity.class).setup().visible().get();
        LinearLayout tiles = activity.findViewById(R.id.llContanier);
        // The container holds nine emblem tiles; the title starts out formatted with the physical
        // emblem, the first tile.
        assertEquals(9, tiles.getChildCount());
        assertEquals(activity.getString(R.string.STRID_title_emblem_activity, activity.getString(R.string.STRID_emblem_physical)),
                activity.getTitle().toString());

        // Tile index 1 is the magic emblem, and tapping it formats the title again with that name.
        Screens.tap(tiles.getChildAt(1));
        assertEquals(activity.getString(R.string.STRID_title_emblem_activity, activity.getString(R.string.STRID_emblem_magic)),
                activity.getTitle().toString());
    }

    /** Taps the add button of the listed item with this name. */
    private static void addItem(EquipEmulatorActivity activity, String name) {
        // findText returns the view showing the name; its parents are walked up until one of them
        // holds an add button, and that button is tapped.
        View row = Screens.findText(activity.findViewById(R.id.recyclerViewEquipShow), name);
        while (row.findViewById(R.id.llEqiupAdd) == null) {
            row = (View) row.getParent();
        }
        Screens.tap(row.findViewById(R.id.llEqiupAdd));
    }

    /** Taps the type of this title in the type list. */
    private static void pickType(EquipEmulatorActivity activity, int title) {
        // The type's title text sits inside the tappable type item, so its parent is the view that
        // gets tapped.
        Screens.tap((View) Screens.findText(activity.findViewById(R.id.recyclerViewEquipType), activity.getString(title)).getParent());
    }

    @Test
    public void itemsOfEachTypeAreStillPickedBelowTheirEffectBars() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EquipEmulatorActivity.class).putExtra("isInitToolbar", true);
        EquipEmulatorActivity activity = Robolectric.buildActivity(EquipEmulatorActivity.class, intent).setup().visible().get();
        // Attack, magic and defence each add their own effect bar.
        addItem(activity, "Blade");
        pickType(activity, R.string.STRID_equip_magic);
        addItem(activity, "Staff");
        pickType(activity, R.string.STRID_equip_defense);
        addItem(activity, "Plate");
        // Bars are split between a left and a right container, so the count adds both; each of the
        // three types added one bar.
        assertEquals(3, ((ViewGroup) activity.findViewById(R.id.llEffectBarContainerLeft)).getChildCount()
                + ((ViewGroup) activity.findViewById(R.id.llEffectBarContainerRight)).getChildCount());

        pickType(activity, R.string.STRID_equip_movement);
        addItem(activity, "Boots");
        // The total covers all four items added so far.
        assertEquals("1200", ((TextView) activity.findViewById(R.id.tvTotalCoast)).getText().toString());
        // The movement item's effect bar lands in the right container.
        assertTrue(Screens.text(activity.findViewById(R.id.llEffectBarContainerRight)).contains(activity.getString(R.string.STRID_effect_id25)));

        // Jungling and roaming items add physical attack (effect 0) and HP (effect 2), first in the bars' order.
        pickType(activity, R.string.STRID_equip_jungling);
        addItem(activity, "Jungle Knife");
        pickType(activity, R.string.STRID_equip_roaming);
        addItem(activity, "Roam Mask");
        // After the jungling and roaming items, each container's text must begin with its leading
        // label and a line break: effect 0 on the left, effect 2 on the right.
        assertTrue(Screens.text(activity.findViewById(R.id.llEffectBarContainerLeft)).startsWith(activity.getString(R.string.STRID_effect_id0) + "\n"));
        assertTrue(Screens.text(activity.findViewById(R.id.llEffectBarContainerRight)).startsWith(activity.getString(R.string.STRID_effect_id2) + "\n"));
    }

    @Test
    public void equipmentSimulatorSumsTheTappedItemsAndEmptiesTheBuild() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EquipEmulatorActivity.class).putExtra("isInitToolbar", true);
        EquipEmulatorActivity activity = Robolectric.buildActivity(EquipEmulatorActivity.class, intent).setup().visible().get();
        TextView total = activity.findViewById(R.id.tvTotalCoast);
        View effects = activity.findViewById(R.id.llEffectBarContainerLeft);
        // An empty build shows a total of 0.
        assertEquals("0", total.getText().toString());

        // The first type (attack) lists Blade (300, attack +10) and Hunter Axe (700, attack +20).
        addItem(activity, "Blade");
        addItem(activity, "Hunter Axe");
        // The two items fill slots 0 and 1, and only filled slots show a delete button, so slot 2
        // has none. Their costs give 300 + 700 = 1000, and their attack gives 10 + 20 = +30.
        assertTrue(activity.findViewById(R.id.equipItem1).findViewById(R.id.llEquipDelete).isShown());
        assertFalse(activity.findViewById(R.id.equipItem2).findViewById(R.id.llEquipDelete).isShown());
        assertEquals("1000", total.getText().toString());
        assertTrue(Screens.text(effects), Screens.text(effects).contains("+30"));

        // Delete empties its slot; the next tapped item fills it again.
        Screens.tap(activity.findViewById(R.id.equipItem0).findViewById(R.id.llEquipDelete));
        // Deleting slot 0 removes Blade: 1000 - 300 = 700, and the attack bar drops to +20.
        assertEquals("700", total.getText().toString());
        assertTrue(Screens.text(effects).contains("+20"));
        addItem(activity, "Blade");
        // Blade goes back into the freed slot 0, not into the still-empty slot 2.
        assertTrue(activity.findViewById(R.id.equipItem0).findViewById(R.id.llEquipDelete).isShown());

        Screens.tap(activity.findViewById(R.id.llResetBuilder));
        // Reset brings the total to zero, leaves no effect bar text and hides the slots' delete
        // buttons.
        assertEquals("0", total.getText().toString());
        assertEquals("", Screens.text(effects));
        assertFalse(activity.findViewById(R.id.equipItem1).findViewById(R.id.llEquipDelete).isShown());

        // The list panel closes.
        Screens.tap(activity.findViewById(R.id.llOpenAndClose));
        // After the open-close toggle, the panel holding the item list is gone.
        assertEquals(View.GONE, activity.findViewById(R.id.llEquipShow).getVisibility());
    }
}
