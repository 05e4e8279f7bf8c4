package com.vellara.mvp.ui.activity.player;

import static com.vellara.Screens.listed;
import static com.vellara.Screens.server;
import static com.vellara.Screens.tap;
import static com.vellara.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;
import com.vellara.Screens;
import com.vellara.app.localData.Account2;
import com.vellara.mobile.R;
import com.vellara.mvp.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A player who signs in on the sign-in screen, not with a session of the seed, by the game's return link or as a
 * guest, and the account each gives (Google's and Facebook's buttons: SignInButtonsTest).
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    /** A new App's start: Facebook's SDK is up, as the manifest's init provider starts it on a device. */
    @Before
    public void facebookStarted() {
        // Each test starts a fresh application, so the SDK is started again before any screen that
        // uses it is built.
        com.facebook.FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication());
    }

    /** The main screen the sign-in screen opened once signed in. */
    private static MainActivity mainScreen() throws Exception {
        // Sign-in finishes only after the server answers, so the main screen is started later;
        // peek leaves the intent in the queue for the read below.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent main = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The main screen is built from the intent the sign-in screen started, so the extras that
        // screen put in reach it.
        return Robolectric.buildActivity(MainActivity.class, main).setup().get();
    }

    /** The server's account with this id. */
    private static JsonObject account(int id) {
        // Accounts are keyed by name, so the id is found by scanning every entry of the "start"
        // seed.
        for (String name : server().seed("start").getAsJsonObject("accounts").keySet()) {
            JsonObject account = server().seed("start").getAsJsonObject("accounts").getAsJsonObject(name);
            if (account.get("account_id").getAsInt() == id) {
                return account;
            }
        }
        // A missing id fails with the id in the message instead of a null that breaks later.
        throw new AssertionError("no account " + id);
    }

    @Test
    public void aNewRoleSignsInToANewAccountOfThatRole() throws Exception {
        // 7777 is no seeded role, so the server has to create the account.
        MainActivity main = Screens.signInByReturnLink(7777);
        int player = Account2.getInstance(main).getAccountId();
        // Not a seeded account (those are below 10001): a new one, which the server keeps with the role.
        assertTrue(String.valueOf(player), player >= 10001);
        assertEquals(7777, account(player).get("moba_role_id").getAsInt());
    }

    @Test
    public void aRoleTheServerHoldsSignsInItsAccountWithItsBattleRecord() throws Exception {
        MainActivity main = Screens.signInByReturnLink(1002);
        // Kestrel's account, whose matches the battle tab lists.
        assertEquals(1002, Account2.getInstance(main).getAccountId());
        tap(main.findViewById(R.id.tvMainTab2));
        // The battle tab loads from the server, so the test waits until one of Kestrel's matches
        // is listed.
        waitFor(() -> listed(main, "5 / 3 / 9"));
        // Aria's second game role (1011) signs in to her account.
        assertEquals(1001, Account2.getInstance(Screens.signInByReturnLink(1011)).getAccountId());
    }

    @Test
    public void aGuestSignsInToTheAccountOfTheDevice() throws Exception {
        // A device has an Android id, which names its guest account; the host's has none until set.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID,
                "5f3c2a9e81d04b7a");
        // startFromSplash is given a plain activity; the screen it starts is read back from that
        // activity's shadow.
        AppCompatActivity splash = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AddCharacterActivity.startFromSplash(splash);
        AddCharacterActivity screen = Robolectric.buildActivity(AddCharacterActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup().get();
        // Skipping on this screen signs in as a guest, which leads to the main screen.
        tap(screen.findViewById(R.id.llSkip));
        MainActivity main = mainScreen();
        int guest = Account2.getInstance(main).getAccountId();
        // The guest account's name is the Android id set above.
        assertEquals("5f3c2a9e81d04b7a", account(guest).get("account_name").getAsString());
    }
}
