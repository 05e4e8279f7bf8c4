/*
 * Robolectric tests of BTabInventoryFragment, hosted in a bare AppCompatActivity and run against
 * the seeded battle data that Screens.server() exposes. Before each test the player signs in as
 * account 1001 and the bundled hero config is cached. showInventory then builds a fresh host, adds
 * the fragment with commitNow and waits for the hero count to read 5. The tests tap views, follow
 * the intents those taps start into the hero and skin list activities, and open the page again to
 * check that a change reads back.
 */
package com.vellara.mvp.ui.fragment.battle;

import static com.vellara.Screens.findText;
import static com.vellara.Screens.listed;
import static com.vellara.Screens.server;
import static com.vellara.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.google.gson.Gson;
import com.vellara.app.localData.ConfigCache;
import com.vellara.app.utils.GeneralUtils;
import com.vellara.mobile.R;
import com.vellara.mvp.model.entity.config.ResHero;
import com.vellara.mvp.ui.activity.battle.BattleAllHeroActivity;
import com.vellara.mvp.ui.activity.battle.BattleAllSkinActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The battle tab's inventory page: the signed-in player sees the counts of their heroes and skins, and the
 * visibility switch they turn off reads back off when the page is opened again; from it they open all their
 * heroes, and all their skins to choose the four of the showcase.
 */
@RunWith(RobolectricTestRunner.class)
public class BTabInventoryFragmentTest {

    @Before
    public void storeSession() throws Exception {
        // BattleSeed.signIn sets both session keys and the saved account, and clears the Account2
        // singleton so that it reads account 1001 again.
        BattleSeed.signIn(1001);
        // The heroes of the game config, as the main screen saves them from the bundled config files (loadLocalConfig).
        ResHero heroes = new Gson().fromJson(GeneralUtils.readJsonObject("config/config_0_hero.json",
                RuntimeEnvironment.getApplication()).get("data").toString(), ResHero.class);
        // This runs in @Before, so the page in every test finds the hero config already cached
        // under config_0_hero.
        ConfigCache.getInstance().saveHeroes(heroes.getHeros(), "config_0_hero");
    }

    /**
     * Each call builds a new host and a new page, so calling it again is how a test reopens the
     * page; 0 means the player's own account, as the statistics test's helper notes.
     */
    private BTabInventoryFragment showInventory() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.setTheme(R.style.AppTheme);
        BTabInventoryFragment fragment = BTabInventoryFragment.newInstance(0);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        TextView heroCount = fragment.getView().findViewById(R.id.tvHeroCount);
        // The tests take a hero count of 5 as the sign that player 1001's inventory has loaded.
        waitFor(() -> "5".contentEquals(heroCount.getText()));
        return fragment;
    }

    @Test
    public void theInventorySwitchReadsBackChanged() throws Exception {
        BTabInventoryFragment fragment = showInventory();
        assertEquals("5", ((TextView) fragment.getView().findViewById(R.id.tvSkinCount)).getText().toString());
        SwitchCompat visible = fragment.getView().findViewById(R.id.switchInventory);
        // The switch starts checked because the seed's player shows their inventory.
        assertTrue(visible.isChecked());

        com.vellara.Screens.tap(visible);
        // This waits until the tap has reached the seeded server, where player 1001's
        // show_inventory becomes 0.
        waitFor(() -> server().seed("battle").getAsJsonObject("players").getAsJsonObject("1001").get("show_inventory").getAsInt() == 0);

        // The second page is built from scratch and so loads the setting again, which means an
        // unchecked switch shows that the change was stored.
        SwitchCompat again = showInventory().getView().findViewById(R.id.switchInventory);
        assertFalse(again.isChecked());

        // Another player now sees the counts and that the inventory is hidden.
        BattleSeed.signIn(1002);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.setTheme(R.style.AppTheme);
        // The host is built inline because showInventory always passes 0; here account 1001's page
        // is shown to the signed-in player 1002.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, BTabInventoryFragment.newInstance(1001)).commitNow();
        waitFor(() -> "5".contentEquals(((TextView) host.findViewById(R.id.tvHeroCount)).getText()));
        // Seen by another player, the hidden inventory shows llDataForbidden and removes the
        // switch row.
        assertEquals(View.VISIBLE, host.findViewById(R.id.llDataForbidden).getVisibility());
        assertEquals(View.GONE, host.findViewById(R.id.llSwitchShowInventory).getVisibility());
    }

    @Test
    public void allOwnedHeroesAndSkinsOpenFromTheInventory() throws Exception {
        BTabInventoryFragment fragment = showInventory();
        com.vellara.Screens.tap(fragment.getView().findViewById(R.id.rlAllHero));
        // Robolectric records the started intent instead of launching it, so the test builds the
        // next activity from that intent itself.
        Intent next = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(BattleAllHeroActivity.class.getName(), next.getComponent().getClassName());

        BattleAllHeroActivity all = Robolectric.buildActivity(BattleAllHeroActivity.class, next).setup().get();
        waitFor(() -> listed(all, "Arden"));
        assertTrue(listed(all, "Hesper"));

        // All skins open to be looked at: no Finish, which only editing the showcase has.
        com.vellara.Screens.tap(fragment.getView().findViewById(R.id.rlAllSkin));
        // The skin list is built from the intent that the rlAllSkin tap started.
        BattleAllSkinActivity skins = Robolectric.buildActivity(BattleAllSkinActivity.class,
                shadowOf(fragment.getActivity()).getNextStartedActivity()).setup().get();
        waitFor(() -> listed(skins, "Galen Ironbark"));
        assertFalse(skins.findViewById(R.id.llFinish).isShown());
    }

    @Test
    public void aShowcaseSkinSwappedInTheSkinListReadsBackChanged() throws Exception {
        BTabInventoryFragment fragment = showInventory();
        // Corvin Emberclaw is in the showcase as seeded, and the last assertion checks that he is
        // gone after the swap.
        assertNotNull(findText(fragment.getView(), "Corvin Emberclaw"));
        // llEditMode also starts BattleAllSkinActivity, but this time in showcase editing, the
        // mode that has Finish.
        com.vellara.Screens.tap(fragment.getView().findViewById(R.id.llEditMode));
        Intent next = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(BattleAllSkinActivity.class.getName(), next.getComponent().getClassName());

        BattleAllSkinActivity skins = Robolectric.buildActivity(BattleAllSkinActivity.class, next).setup().get();
        waitFor(() -> listed(skins, "Galen Ironbark"));
        // Out of the showcase goes its fourth skin, in comes Galen's; then done.
        View slot = skins.findViewById(R.id.skinBanner3);
        com.vellara.Screens.tap(slot.findViewById(R.id.llSkinDelete));
        // The emptied slot shows its empty state over the old skin's picture.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        View empty = slot.findViewById(R.id.llEmpty);
        // The empty state must exactly cover the slot's image: the same width and the same height,
        // and a height above zero.
        assertTrue(empty.isShown() && empty.getHeight() > 0 && empty.getWidth() == slot.findViewById(R.id.imgSkin).getWidth()
                && empty.getHeight() == slot.findViewById(R.id.imgSkin).getHeight());
        // findText returns the text view, so the add button is looked up in its parent, the row of
        // Galen's skin.
        View galen = findText(skins.getWindow().getDecorView(), "Galen Ironbark");
        com.vellara.Screens.tap(((ViewGroup) galen.getParent()).findViewById(R.id.llAddSkinToBanner));
        com.vellara.Screens.tap(skins.findViewById(R.id.llFinish));
        waitFor(skins::isFinishing);

        // The page is reopened only after the skin list has finished.
        BTabInventoryFragment again = showInventory();
        waitFor(() -> findText(again.getView(), "Galen Ironbark") != null);
        // A fresh page showing Galen and not Corvin proves the showcase was stored, not merely
        // redrawn.
        assertTrue(findText(again.getView(), "Corvin Emberclaw") == null);
    }
}
