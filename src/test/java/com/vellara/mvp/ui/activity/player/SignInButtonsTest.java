package com.vellara.mvp.ui.activity.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcelable;
import android.provider.Settings;

import com.facebook.AccessToken;
import com.facebook.FacebookSdk;
import com.facebook.internal.FacebookInitProvider;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.vellara.Screens;
import com.vellara.mobile.R;
import com.vellara.mvp.ui.activity.MainActivity;

import java.lang.reflect.Method;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * The Google and Facebook buttons of the sign-in screen open their sign-in screens as a device finds them; the
 * result that Google's and Facebook's sign-in hand back signs the player in on the server. The game's button, and
 * the battle tab's Authorize, open the game, which hands its return link back to the sign-in screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInButtonsTest {
    /** The sign-in screen that the button's row opened, after checking that a device finds it. */
    private static ShadowActivity.IntentForResult opened(AddCharacterActivity screen) throws Exception {
        // The start may come after the tap returns, so this waits for it.
        Screens.waitFor(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult sent = shadowOf(screen).getNextStartedActivityForResult();
        // resolveActivity gives null when no activity matches. This checks the intent resolves to
        // the very class it names.
        assertEquals(sent.intent.getComponent().getClassName(),
                screen.getPackageManager().resolveActivity(sent.intent, 0).activityInfo.name);
        return sent;
    }

    private static boolean mainScreenOpened() {
        // Peeks without consuming, so polling leaves the intent for later reads.
        Intent last = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        return last != null && MainActivity.class.getName().equals(last.getComponent().getClassName());
    }

    @Before
    public void startFacebook() {
        // On a device the manifest's provider starts the Facebook SDK before App; the host runs no provider.
        Application app = RuntimeEnvironment.getApplication();
        // Creates the provider under the authority the manifest registers. The lookup gives null
        // if it is not registered.
        Robolectric.buildContentProvider(FacebookInitProvider.class)
                .create(app.getPackageManager().resolveContentProvider("com.vellara.mobile.FacebookInitProvider", 0).authority);
    }

    @Test
    public void theGoogleAndFacebookButtonsOpenTheirSignInAndTheirResultSignsThePlayerIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AddCharacterActivity screen = Robolectric.buildActivity(AddCharacterActivity.class,
                new Intent(app, AddCharacterActivity.class).putExtra("isInitToolbar", true)).setup().get();

        // The row's inner llRoot takes the tap.
        Screens.tap(screen.findViewById(R.id.llLoginWithGP).findViewById(R.id.llRoot));
        // The host is a device without Play services: the library says so, and the player's back goes on to sign-in.
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Back dismisses the library's dialog, and sign-in goes on.
        ShadowDialog.getLatestDialog().onBackPressed();
        ShadowActivity.IntentForResult google = opened(screen);
        // Cancelled: Google hands back no account, and the player is not signed in.
        shadowOf(screen).receiveResult(google.intent, Activity.RESULT_CANCELED, new Intent());
        // Runs pending main-thread work, so a sign-in would have started before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(mainScreenOpened());
        // Signed in: the account as Google's sign-in hands it back.
        GoogleSignInAccount account = GoogleSignInAccount.zaa("{\"id\":\"108813\",\"tokenId\":\"google-id-token\","
                + "\"expirationTime\":\"" + (System.currentTimeMillis() / 1000 + 3600) + "\",\"grantedScopes\":[],"
                + "\"obfuscatedIdentifier\":\"108813\"}");
        shadowOf(screen).receiveResult(google.intent, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", account));
        Screens.waitFor(SignInButtonsTest::mainScreenOpened);
        // Consumes the main screen's start, so the Facebook check below sees only its own.
        shadowOf(app).getNextStartedActivity();

        Screens.tap(screen.findViewById(R.id.llLoginWithFB).findViewById(R.id.llRoot));
        ShadowActivity.IntentForResult facebook = opened(screen);
        // What FacebookActivity hands back for a signed-in user: the login result for the request it was given.
        Parcelable request = facebook.intent.getBundleExtra("com.facebook.LoginFragment:Request").getParcelable("request");
        // The token names the SDK's own application id.
        AccessToken token = new AccessToken("facebook-token", FacebookSdk.getApplicationId(), "20417",
                java.util.Collections.singleton("public_profile"), null, null, null, null, null, null);
        // createTokenResult is not public; reflection with setAccessible reaches it.
        Method result = Class.forName("com.facebook.login.LoginClient$Result")
                .getDeclaredMethod("createTokenResult", request.getClass(), AccessToken.class);
        result.setAccessible(true);
        shadowOf(screen).receiveResult(facebook.intent, Activity.RESULT_OK,
                new Intent().putExtra("com.facebook.LoginFragment:Result", (Parcelable) result.invoke(null, request, token)));
        Screens.waitFor(SignInButtonsTest::mainScreenOpened);
    }

    /** The game's link, as the sign-in screen starts it. */
    private static void gameOpened(AddCharacterActivity screen) {
        Intent game = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, game.getAction());
        // The link the game is opened with carries a timestamp.
        assertTrue(game.getDataString(), game.getDataString().contains("timestamp="));
    }

    @Test
    public void theGameButtonOpensTheGame() throws Exception {
        AddCharacterActivity screen = Robolectric.buildActivity(AddCharacterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddCharacterActivity.class).putExtra("isInitToolbar", true)).setup().get();
        Screens.tap(screen.findViewById(R.id.llLoginWithMLBB).findViewById(R.id.llRoot));
        gameOpened(screen);
    }

    @Test
    public void aGuestsAuthorizeOnTheBattleTabOpensTheGame() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A new player (a device has an Android id; the guest is named by it): the splash opens the sign-in screen,
        // which signs in as a guest.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f3c2a9e81d04b7a");
        AddCharacterActivity.startWithGuestAutoLogin(Robolectric.buildActivity(Activity.class).setup().get(), true, true);
        // Builds the sign-in screen from the intent that the splash started.
        Robolectric.buildActivity(AddCharacterActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        Screens.waitFor(SignInButtonsTest::mainScreenOpened);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // Tab 2 is the battle tab, which holds Authorize.
        Screens.tap(main.findViewById(R.id.tvMainTab2));
        Screens.tap(main.findViewById(R.id.llAuthorize));
        // Authorize starts the sign-in screen, which in turn opens the game.
        gameOpened(Robolectric.buildActivity(AddCharacterActivity.class, shadowOf(main).getNextStartedActivity()).setup().get());
    }

    @Test
    public void theGameCanHandItsReturnLinkToTheSignInScreen() {
        Intent back = new Intent(Intent.ACTION_VIEW, Uri.parse("vellara://link?roleId=1011&zoneId=2&token=t"))
                .setClassName("com.vellara.mobile", AddCharacterActivity.class.getName());
        // The screen must be exported, or the game's link could not reach it from outside the app.
        assertTrue(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(back, 0).activityInfo.exported);
    }
}
