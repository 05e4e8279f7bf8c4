/*
 * Tests the Me tab, TabMineFragment, hosted either bare in an AppCompatActivity or inside
 * MainActivity. It covers the signed-in profile and follow counts, the battle record of the chosen
 * game role, the guest state, the settings popup and switching account. Signed-in tests wait for
 * the name Aria before checking anything, because the tab fills itself from the server after it is
 * added. Battle-record tests seed matches through BattleSeed and build a new tab after each
 * change, so the record is read again rather than reused. Settings tests go through openSettings,
 * which taps the row and runs the main looper before the rows are used.
 */
package com.vellara.mvp.ui.fragment;

import static com.vellara.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.vellara.Screens;
import com.vellara.app.localData.Account2;
import com.vellara.app.utils.ThemeUtils;
import com.vellara.mobile.R;
import com.vellara.mvp.ui.activity.LanguageActivity;
import com.vellara.mvp.ui.activity.MainActivity;
import com.vellara.mvp.ui.activity.hero.HeroDetailActivity;
import com.vellara.mvp.ui.activity.player.AddCharacterActivity;
import com.vellara.mvp.ui.activity.user.FollowActivity;
import com.vellara.mvp.ui.fragment.battle.BattleSeed;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class TabMineFragmentTest {

    private TabMineFragment showMeTab() {
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        // The theme is set before the fragment is added, so the tab's layout inflates under
        // AppTheme.
        host.get().setTheme(R.style.AppTheme);
        TabMineFragment fragment = new TabMineFragment();
        // commitNow adds the fragment at once, so getView() is not null when this method returns.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    private TabMineFragment signedInMeTab() throws Exception {
        Screens.signIn("session-1001");
        TabMineFragment fragment = showMeTab();
        TextView name = fragment.getView().findViewById(R.id.tvAccountName);
        // Returning only after the name shows means the server's profile answer has reached the
        // tab, so callers can read its counts directly.
        waitFor(() -> "Aria".contentEquals(name.getText()));
        return fragment;
    }

    @Test
    public void signedInMeTabShowsTheProfileFromTheServer() throws Exception {
        TabMineFragment fragment = signedInMeTab();
        TextView following = fragment.getView().findViewById(R.id.tvFollowing);
        // Aria follows Borin in the shared follow data.
        assertEquals("1", following.getText().toString());
        assertEquals(View.GONE, fragment.getView().findViewById(R.id.llNotLogin).getVisibility());
        // The tab scrolls to its follow counts, which open the follow lists.
        Screens.tap(fragment.getView().findViewById(R.id.llFollowing));
        // The tap records FollowActivity as the next activity; Robolectric hands the intent back
        // without starting it.
        assertEquals(FollowActivity.class.getName(), shadowOf(fragment.getActivity()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theBattleRecordShowsTheWinRateAndFavouriteHeroOfThePlayersMatches() throws Exception {
        Screens.servedConfig();
        // Signed in with the game role, whose battle record the tab shows: Aria's player won four of six matches,
        // three of them as Arden (1).
        BattleSeed.signIn(1001);
        TabMineFragment fragment = showMeTab();
        // Four wins of six is 66.666…%, shown to two decimal places; imgHero0 holds the favourite
        // hero, so its tap opens hero 1, Arden.
        waitFor(() -> "66.67%".contentEquals(fragment.tvWinRate.getText()));
        Screens.tap(fragment.imgHero0);
        assertEquals(1, Screens.nextStarted(HeroDetailActivity.class).getIntExtra("intent_param_hero_id", 0));

        // Two more won as Brisa (2): six of eight, four as Brisa.
        BattleSeed.addMatch(1001, 1765400100, 2, 5);
        BattleSeed.addMatch(1001, 1765400200, 2, 5);
        // A new tab is built because the first one already shows the earlier record; with 6 of 8
        // won, the rate becomes 75.00%.
        TabMineFragment again = showMeTab();
        waitFor(() -> "75.00%".contentEquals(again.tvWinRate.getText()));
        Screens.tap(again.imgHero0);
        assertEquals(2, Screens.nextStarted(HeroDetailActivity.class).getIntExtra("intent_param_hero_id", 0));
    }

    @Test
    public void theBattleRecordIsThatOfTheGameRolePickedInTheBattleTab() throws Exception {
        BattleSeed.signIn(1001);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.tap(main.findViewById(R.id.tvMainTab2));
        // imgSelector becomes visible once the battle tab has loaded, and the role picker is
        // opened only after that.
        waitFor(() -> main.findViewById(R.id.imgSelector).getVisibility() == View.VISIBLE);
        Screens.tap(main.findViewById(R.id.llCharactorSelector));
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        waitFor(() -> Screens.findText(picker, "Ravenlock Two") != null);
        View row = Screens.findText(picker, "Ravenlock Two");
        // Climbs from the matched text to the enclosing llPlayerSelectItem, the row view that
        // takes the pick.
        while (row.getId() != R.id.llPlayerSelectItem) {
            row = (View) row.getParent();
        }
        Screens.tap(row);

        // The Me tab shows the picked role's record: it won its three matches.
        Screens.tap(main.findViewById(R.id.tvMainTab4));
        // MainActivity holds the Me tab under the tag tab4, so the fragment is fetched from its
        // manager after tvMainTab4 is tapped.
        TabMineFragment me = (TabMineFragment) main.getSupportFragmentManager().findFragmentByTag("tab4");
        waitFor(() -> "100%".contentEquals(me.tvWinRate.getText()));
    }

    @Test
    public void guestSeesNotLoggedInAndFollowListsStayShut() throws Exception {
        TabMineFragment fragment = showMeTab();
        // Idling the main looper runs the tab's posted work, so the guest layout is settled before
        // its visibility is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, fragment.getView().findViewById(R.id.llNotLogin).getVisibility());
        Screens.tap(fragment.getView().findViewById(R.id.llFollowers));
        shadowOf(Looper.getMainLooper()).idle();
        // Null means the tap started no activity, which is how the guest's follow list stays shut.
        assertNull(shadowOf(fragment.getActivity()).getNextStartedActivity());
        // The guest is asked to sign in instead.
        assertNotNull(Screens.findText(loginDialog(fragment).getDialog().getWindow().getDecorView(),
                fragment.getString(R.string.STRID_need_to_login)));
    }

    /**
     * Returns the first DialogFragment in the activity's manager and fails the test with an
     * AssertionError when there is none.
     */
    private static DialogFragment loginDialog(TabMineFragment fragment) {
        for (Fragment shown : fragment.getActivity().getSupportFragmentManager().getFragments()) {
            if (shown instanceof DialogFragment) {
                return (DialogFragment) shown;
            }
        }
        throw new AssertionError("no dialog shown");
    }

    /**
     * Taps the setting row and runs the main looper so the popup appears. Returns the popup
     * itself, so the setting rows are found under it rather than under the tab.
     */
    private static View openSettings(TabMineFragment fragment) {
        Screens.tap(fragment.getView().findViewById(R.id.llSetting));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fragment.settingsPopup.n());
        return fragment.settingsPopup;
    }

    @Test
    public void settingsRowsClearTheImageCacheSwitchNightModeAndOpenTheLanguage() throws Exception {
        // The cache helper and Glide keep the first App of the process: this test's App is the one the user has.
        java.lang.reflect.Field helper = com.vellara.app.utils.GlideCacheUtils.class.getDeclaredField("instance");
        helper.setAccessible(true);
        // Nulling the static field and tearing Glide down makes both rebuild from this test's
        // application, so they measure and clear the Glide directory written below.
        helper.set(null, null);
        com.bumptech.glide.Glide.tearDown();
        TabMineFragment fragment = signedInMeTab();
        File glide = new File(RuntimeEnvironment.getApplication().getCacheDir(), "Glide");
        glide.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(glide, "cached-image"))) {
            // 200 × 1024 = 204800 bytes of zeros makes the shown cache size non-zero, which the
            // startsWith("0.0") check relies on.
            out.write(new byte[200 * 1024]);
        }
        View settings = openSettings(fragment);
        TextView cache = settings.findViewById(R.id.tvCache);
        String size = cache.getText().toString();
        assertFalse(size.startsWith("0.0"));

        Screens.tap(settings.findViewById(R.id.rlSettingClearCache));
        waitFor(() -> !new File(glide, "cached-image").exists());
        // After clearing, the row shows the zero-byte string, and the toast is the cleared string,
        // a space, and the size read before the tap.
        assertEquals(fragment.getString(R.string.STRID_zero_byte), cache.getText().toString());
        assertEquals(fragment.getString(R.string.STRID_cleared) + " " + size, ShadowToast.getTextOfLatestToast());

        boolean night = ThemeUtils.isNightMode;
        Screens.tap(settings.findViewById(R.id.rlSettingSkinMode));
        assertEquals(!night, ThemeUtils.isNightMode);
        ThemeUtils.setNightMode(false);
        ThemeUtils.applyTheme(fragment.getActivity());
        assertEquals(!night, ThemeUtils.isNightMode);
        // isNightMode is static and outlives this test, so the starting mode is put back for later
        // tests.
        ThemeUtils.setNightMode(night);

        // The language row shows the app's language and opens the language screen.
        assertTrue(Screens.text(settings.findViewById(R.id.rlSettingLanguage)).contains("English"));
        Screens.tap(settings.findViewById(R.id.rlSettingLanguage));
        assertEquals(LanguageActivity.class.getName(), shadowOf(fragment.getActivity()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void switchingAccountSignsOutAndOpensSignIn() throws Exception {
        TabMineFragment fragment = signedInMeTab();
        Screens.tap(openSettings(fragment).findViewById(R.id.rlSettingSwitchAccount));
        assertFalse(fragment.settingsPopup.n());
        DialogFragment confirm = null;
        // The confirmation is in the tab's child fragment manager, not the activity's; the last
        // DialogFragment found there is kept.
        for (Fragment shown : fragment.getChildFragmentManager().getFragments()) {
            confirm = shown instanceof DialogFragment ? (DialogFragment) shown : confirm;
        }
        Screens.tap(confirm.getDialog().findViewById(R.id.tvComfirm));

        Intent next = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(AddCharacterActivity.class.getName(), next.getComponent().getClassName());
        // Switching account must both clear the stored token and lead to AddCharacterActivity.
        assertFalse(Account2.getInstance(fragment.getActivity()).hasToken());
    }
}
