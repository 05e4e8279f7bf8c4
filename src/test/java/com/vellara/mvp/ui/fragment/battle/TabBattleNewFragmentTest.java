/*
 * Robolectric tests of the battle tab in three hosts: the second tab of MainActivity, a bare
 * AppCompatActivity holding TabBattleNewFragment for a guest, and UserBattlefieldActivity for
 * account 1002. Every test first signs in as 1001 through BattleSeed, and the guest test then
 * clears both session keys. The tests wait for the seeded role names to appear, tap through the
 * role picker dialog or the authorize button, and check which views are visible or gone.
 */
package com.vellara.mvp.ui.fragment.battle;

import static com.vellara.Screens.findText;
import static com.vellara.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.vellara.Screens;
import com.vellara.mobile.R;
import com.vellara.mvp.ui.activity.MainActivity;
import com.vellara.mvp.ui.activity.player.AddCharacterActivity;
import com.vellara.mvp.ui.activity.user.UserBattlefieldActivity;
import com.vellara.mvp.ui.fragment.TabBattleNewFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The battle tab (tab 2 of the main screen): the player's game role on top, and the role picker when the account
 * has more than one; the same tab for another user in UserBattlefieldActivity, with no picker.
 */
@RunWith(RobolectricTestRunner.class)
public class TabBattleNewFragmentTest {

    @Before
    public void signIn() throws Exception {
        BattleSeed.signIn(1001);
    }

    @Test
    public void theBattleTabShowsTheRoleAndPicksAnother() throws Exception {
        // MainActivity is fully set up, and tapping tvMainTab2 brings up the battle tab.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.tap(main.findViewById(R.id.tvMainTab2));
        TextView name = main.findViewById(R.id.tvPlayerName);
        waitFor(() -> "Ravenlock".contentEquals(name.getText()));
        // The selector icon is expected because account 1001 has more than one role in the seed.
        waitFor(() -> main.findViewById(R.id.imgSelector).getVisibility() == View.VISIBLE);
        // No refresh strip stands between the tabs and their pages.
        assertFalse(Screens.screen(main).contains(main.getString(R.string.STRID_pull_down_to_refresh)));
        // A signed-in player is not asked to authorize.
        assertFalse(main.findViewById(R.id.tvBattleLoginTips).isShown() || main.findViewById(R.id.llAuthorize).isShown());

        // The picker opens as a dialog whose rows load later, so the test waits for the second
        // role's name to appear.
        com.vellara.Screens.tap(main.findViewById(R.id.llCharactorSelector));
        Dialog picker = ShadowDialog.getLatestDialog();
        View pickerView = picker.getWindow().getDecorView();
        waitFor(() -> findText(pickerView, "Ravenlock Two") != null);
        View row = findText(pickerView, "Ravenlock Two");
        // The test climbs from the matched text view up to its llPlayerSelectItem row, which is
        // the view it taps.
        while (row.getId() != R.id.llPlayerSelectItem) {
            row = (View) row.getParent();
        }
        Screens.tap(row);

        assertFalse(picker.isShowing());
        // Picking a role stores that role's key, ml-1011, under the same preference that signIn
        // set to ml-1001.
        assertEquals("ml-1011", com.jess.arms.e.j.a(main).b("sp_ml_session_key"));
        // The tab reloads and shows the picked role.
        waitFor(() -> "Ravenlock Two".contentEquals(name.getText()));
    }

    @Test
    public void aGuestIsAskedToAuthorizeTheGameAccount() throws Exception {
        // Both session keys are set to null so the fragment finds no signed-in player and no role.
        for (String key : new String[]{"sp_session_key", "sp_ml_session_key"}) {
            com.jess.arms.e.j.a(RuntimeEnvironment.getApplication()).a(key, null);
        }
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.setTheme(R.style.AppTheme);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, TabBattleNewFragment.newInstance(0)).commitNow();
        // The guest layout is asserted straight after commitNow, with no waitFor.
        assertEquals(View.VISIBLE, host.findViewById(R.id.llBattleGuest).getVisibility());

        assertTrue(host.findViewById(R.id.tvBattleLoginTips).isShown());
        com.vellara.Screens.tap(host.findViewById(R.id.llAuthorize));
        // Authorizing starts AddCharacterActivity, and Robolectric only records that intent.
        assertEquals(AddCharacterActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anotherUsersBattlefieldShowsTheirRoleWithoutThePicker() throws Exception {
        // As UserBattlefieldActivity.launch builds it from that user's home page.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserBattlefieldActivity.class)
                .putExtra("isInitToolbar", true).putExtra("intent_param_user_account_id", 1002);
        UserBattlefieldActivity other = Robolectric.buildActivity(UserBattlefieldActivity.class, intent).setup().get();
        TextView name = other.findViewById(R.id.tvPlayerName);
        waitFor(() -> "Kestrel".contentEquals(name.getText()));
        // On another user's battlefield the selector icon is GONE, so no picker can be opened.
        assertEquals(View.GONE, other.findViewById(R.id.imgSelector).getVisibility());
        // Their inventory page shows their counts, and no visibility switch.
        waitFor(() -> "3".contentEquals(((TextView) other.findViewById(R.id.tvHeroCount)).getText()));
        // The visibility switch is hidden here just as it is on the inventory page seen by another
        // player.
        assertEquals(View.GONE, other.findViewById(R.id.llSwitchShowInventory).getVisibility());
    }
}
