package com.vellara.mvp.ui.activity;

import static com.vellara.Screens.findText;
import static com.vellara.Screens.server;
import static com.vellara.Screens.tap;
import static com.vellara.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.vellara.Screens;
import com.vellara.mobile.R;
import com.vellara.mvp.ui.activity.im.ChatActivity;
import com.vellara.mvp.ui.activity.player.AddCharacterActivity;
import com.vellara.mvp.ui.activity.recommend.LikeYouActivity;
import com.vellara.mvp.ui.activity.recommend.RecomAccountActivity;
import com.vellara.mvp.ui.activity.recommend.VistorsActivity;
import com.vellara.mvp.ui.widget.battle.FollowTextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The Me tab's and its settings popup's screens for a signed-in player (Aria, 1001 in the seed). */
@RunWith(RobolectricTestRunner.class)
public class MeScreensTest {

    /**
     * Every test starts as account 1001. The Google and game linking test then signs in again with
     * session-1003.
     */
    @Before
    public void signIn() {
        Screens.signIn("session-1001");
    }

    /** The linking screens a test opened: they wait for the game's link on the app-wide event bus until destroyed. */
    private final java.util.List<ActivityController<?>> linkingScreens = new java.util.ArrayList<>();

    @After
    public void closeLinking() {
        linkingScreens.forEach(ActivityController::destroy);
    }

    /** The intent the Me tab and the settings popup start (start(context) with isInitToolbar). */
    private static Intent opened(Class<?> screen) {
        // Both entry points put isInitToolbar true into the intent, so the screens are opened as
        // they are in the app.
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("isInitToolbar", true);
    }

    /**
     * The controller is kept, not just the activity, so closeLinking can destroy the screen after
     * the test.
     */
    private AccountBindingActivity openLinking() {
        ActivityController<AccountBindingActivity> screen =
                Robolectric.buildActivity(AccountBindingActivity.class, opened(AccountBindingActivity.class)).setup();
        linkingScreens.add(screen);
        return screen.get();
    }

    @Test
    public void aLinkedAccountIsListedAndUnlinkedWithATap() throws Exception {
        AccountBindingActivity screen = openLinking();
        View root = screen.getWindow().getDecorView();
        // The linked email shows once the screen has loaded from the server. The not-linked text
        // stays hidden while a link exists.
        waitFor(() -> findText(root, "aria@example.org") != null);
        assertEquals("Aria", ((TextView) screen.findViewById(R.id.tvAccountName)).getText().toString());
        assertFalse(screen.findViewById(R.id.tvLinkedAccounts).isShown());

        tap(findText(root, "aria@example.org"));
        // Waits first for account 1001's link list on the server to be empty, then for the row to
        // leave the screen, so both the server and the shown list have caught up.
        waitFor(() -> server().seed("mine").getAsJsonObject("linked_accounts").get("1001").getAsJsonArray().size() == 0);
        waitFor(() -> findText(root, "aria@example.org") == null);

        AccountBindingActivity reopened = openLinking();
        TextView none = reopened.findViewById(R.id.tvLinkedAccounts);
        // Waiting for the name ensures the fresh screen has loaded before it is checked for the
        // not-linked text.
        waitFor(() -> "Aria".contentEquals(((TextView) reopened.findViewById(R.id.tvAccountName)).getText()));
        assertTrue(none.isShown());
        assertEquals(reopened.getString(R.string.STRID_account_not_linked), none.getText().toString());
    }

    @Test
    public void aGoogleAndAGameAccountAreLinkedAfterTheirSignIns() throws Exception {
        // Cass, whose account has no links yet (Aria's are the unlinking test's).
        Screens.signIn("session-1003");
        AccountBindingActivity screen = openLinking();
        View root = screen.getWindow().getDecorView();
        // Waiting for the account name ensures the screen's load has finished before the link
        // buttons are tapped.
        waitFor(() -> "Cass".contentEquals(((TextView) screen.findViewById(R.id.tvAccountName)).getText()));

        // Google's sign-in starts (the host has no Play services to show it: it waits on their sign-out), and
        // its result is handed back as the service does, in the Intent the library reads
        tap(screen.findViewById(R.id.tvLinkGP));
        // The account is built from JSON and handed to onActivityResult with RESULT_OK, under the
        // extra key the library reads and with the request code the screen is given.
        GoogleSignInAccount account = GoogleSignInAccount.zaa("{\"id\":\"4711\",\"tokenId\":\"token-4711\","
                + "\"email\":\"cass.play@example.org\",\"expirationTime\":\"4102444800\",\"obfuscatedIdentifier\":\"4711\",\"grantedScopes\":[]}");
        screen.onActivityResult(9001, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", account));
        waitFor(() -> findText(root, "cass.play@example.org") != null);

        // the game opens, and its return link reaches the app's sign-in screen, which hands it on and finishes
        tap(screen.findViewById(R.id.tvLinkMLBB));
        // Tapping the game link starts a VIEW intent, the opening of the game.
        assertEquals(Intent.ACTION_VIEW, shadowOf(screen).getNextStartedActivity().getAction());
        com.facebook.FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication()); // a device's init provider does it
        // The return link reaches AddCharacterActivity as a VIEW intent. Only create() runs, and
        // the activity must already be finishing. The linking screen must then show role id
        // 5550123.
        assertTrue(Robolectric.buildActivity(AddCharacterActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("vellara://link?roleId=5550123&zoneId=2001&token=t-5550123"))).create().get().isFinishing());
        waitFor(() -> findText(root, "5550123") != null);
    }

    private PreferLanguageActivity openPreferred() {
        return Robolectric.buildActivity(PreferLanguageActivity.class, opened(PreferLanguageActivity.class)).setup().get();
    }

    @Test
    public void preferredPostLanguagesAreSavedAndReadBack() throws Exception {
        PreferLanguageActivity screen = openPreferred();
        View root = screen.getWindow().getDecorView();
        // The language rows come from the server. Each name's parent row holds the tappable item
        // view.
        waitFor(() -> findText(root, "Tagalog") != null);
        tap(((View) findText(root, "Tagalog").getParent()).findViewById(R.id.rlLanguageItem));
        tap(screen.findViewById(R.id.tvDone));
        waitFor(screen::isFinishing);
        // After Done, the saved list for 1001 on the server must include "en". The reopened screen
        // must show English and Bahasa Indonesia and must have no Tagalog text.
        assertTrue(server().seed("mine").getAsJsonObject("prefer_lan").get("1001").toString().contains("\"en\""));

        PreferLanguageActivity reopened = openPreferred();
        View again = reopened.getWindow().getDecorView();
        waitFor(() -> findText(again, "English") != null);
        assertNotNull(findText(again, "Bahasa Indonesia"));
        assertNull(findText(again, "Tagalog"));
    }

    /**
     * Waits for the name to appear, then returns its parent, the row whose own views the tests
     * look up.
     */
    private static View row(LanguageActivity screen, String name) throws InterruptedException {
        View root = screen.getWindow().getDecorView();
        waitFor(() -> findText(root, name) != null);
        return (View) findText(root, name).getParent();
    }

    @Test
    public void aChosenAppLanguageIsSentShownAndKept() throws Exception {
        LanguageActivity screen = Robolectric.buildActivity(LanguageActivity.class, opened(LanguageActivity.class)).setup().get();
        assertEquals(View.VISIBLE, row(screen, "English").findViewById(R.id.imgSelector).getVisibility());
        tap(row(screen, "Bahasa Indonesia").findViewById(R.id.rlLanguageItem));
        DialogFragment confirm = null;
        // The last DialogFragment among the screen's fragments is taken as the confirm dialog. If
        // there is none, confirm stays null.
        for (androidx.fragment.app.Fragment shown : screen.getSupportFragmentManager().getFragments()) {
            confirm = shown instanceof DialogFragment ? (DialogFragment) shown : confirm;
        }
        tap(confirm.getDialog().findViewById(R.id.tvComfirm));
        // Confirming must set both the common request header "lan" and the app's first locale to
        // "id", and move the tick from English to Bahasa Indonesia.
        assertEquals("id", com.vellara.app.GlobalConfiguration.getCommonHeaders().get("lan"));
        assertEquals("id", screen.getApplication().getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals(View.VISIBLE, row(screen, "Bahasa Indonesia").findViewById(R.id.imgSelector).getVisibility());
        assertEquals(View.GONE, row(screen, "English").findViewById(R.id.imgSelector).getVisibility());

        // A new screen must show the same tick, so the choice is kept and not only held by the
        // first screen.
        LanguageActivity reopened = Robolectric.buildActivity(LanguageActivity.class, opened(LanguageActivity.class)).setup().get();
        assertEquals(View.VISIBLE, row(reopened, "Bahasa Indonesia").findViewById(R.id.imgSelector).getVisibility());
        assertEquals(View.GONE, row(reopened, "English").findViewById(R.id.imgSelector).getVisibility());
    }

    private RecomAccountActivity openRecommended() {
        return Robolectric.buildActivity(RecomAccountActivity.class, opened(RecomAccountActivity.class)).setup().get();
    }

    @Test
    public void followingARecommendedAccountTakesItOffTheList() throws Exception {
        RecomAccountActivity screen = openRecommended();
        View root = screen.getWindow().getDecorView();
        waitFor(() -> findText(root, "Cass") != null);
        tap(((View) findText(root, "Cass").getParent()).findViewById(R.id.tvFollow));
        // The follow is recorded on the server as the pair [1001,1003] in the community seed's
        // follows.
        waitFor(() -> server().seed("community").getAsJsonArray("follows").toString().contains("[1001,1003]"));

        RecomAccountActivity reopened = openRecommended();
        RecyclerView list = reopened.findViewById(R.id.swipe_target);
        // The test waits for the list to fill first. Otherwise Cass would be absent only because
        // nothing had loaded yet.
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        assertNull(findText(reopened.getWindow().getDecorView(), "Cass"));
    }

    private VistorsActivity openVisitors() {
        return Robolectric.buildActivity(VistorsActivity.class, opened(VistorsActivity.class)).setup().get();
    }

    private static FollowTextView followButton(VistorsActivity screen, String name) throws InterruptedException {
        View root = screen.getWindow().getDecorView();
        waitFor(() -> findText(root, name) != null);
        return ((View) findText(root, name).getParent()).findViewById(R.id.tvFollow);
    }

    // Borin visited Aria, and Aria follows Borin in the shared follow data.
    @Test
    public void aVisitorsFollowButtonUnfollowsAndItReadsBack() throws Exception {
        FollowTextView button = followButton(openVisitors(), "Borin");
        assertTrue(button.following);
        tap(button);
        // Waits until the pair [1001,1002] is gone from the server, then until the button's own
        // flag flips. A newly opened screen must then read the flag as false.
        waitFor(() -> !server().seed("community").getAsJsonArray("follows").toString().contains("[1001,1002]"));
        waitFor(() -> !button.following);

        assertFalse(followButton(openVisitors(), "Borin").following);
    }

    @Test
    public void whoLikedMeIsListedAndChatOpensWithThem() throws Exception {
        LikeYouActivity screen = Robolectric.buildActivity(LikeYouActivity.class, opened(LikeYouActivity.class)).setup().get();
        View root = screen.getWindow().getDecorView();
        waitFor(() -> findText(root, "Borin") != null);
        tap(((View) findText(root, "Borin").getParent()).findViewById(R.id.tvChat));
        // The chat button starts ChatActivity straight from this screen, so the intent is read
        // from the screen's own shadow.
        Intent chat = shadowOf(screen).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
    }
}
