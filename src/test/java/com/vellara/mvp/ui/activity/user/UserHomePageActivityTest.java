/*
 * Opens UserHomePageActivity on other accounts and checks what a visitor sees and can do. It
 * covers 1002's profile and battle record, following 1003 while signed in as 1001, and the sign-in
 * prompt a guest gets on tapping follow. Each test first waits for the user name, because the page
 * fills in only after the server answers, and a tap before that would act on an empty page. The
 * follow test checks its result twice: in the server's follows array, and in Cass's followers list
 * opened from her page.
 */
package com.vellara.mvp.ui.activity.user;

import static com.vellara.Screens.findText;
import static com.vellara.Screens.server;
import static com.vellara.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.vellara.Screens;

import com.vellara.mobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserHomePageActivityTest {

    /**
     * No sign-in happens here, so a test that skips Screens.signIn opens the page as a guest,
     * which aGuestCannotFollow relies on.
     */
    private UserHomePageActivity openUserPage(int accountId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserHomePageActivity.class);
        intent.putExtra("intent_param_user_account_id", accountId);
        return Robolectric.buildActivity(UserHomePageActivity.class, intent).setup().get();
    }

    @Test
    public void anotherUsersPageShowsTheirProfile() throws Exception {
        Screens.signIn("session-1001");
        UserHomePageActivity page = openUserPage(1002);
        TextView name = page.findViewById(R.id.tvUserName);
        // contentEquals compares the TextView's CharSequence directly, so the poll works even
        // while the text is still empty.
        waitFor(() -> "Borin".contentEquals(name.getText()));
        // His battle record, as the battle tab gives it: his player's three matches all won, rank 1.
        assertEquals("100% 1", ((TextView) page.findViewById(R.id.tvWinRate)).getText() + " "
                + ((TextView) page.findViewById(R.id.tvRankChild)).getText());
    }

    // Aria already follows Borin in the shared follow data: these two use Cass, whom nobody follows yet.
    @Test
    public void followingAUserShowsThemInTheFollowList() throws Exception {
        Screens.signIn("session-1001");
        UserHomePageActivity page = openUserPage(1003);
        waitFor(() -> "Cass".contentEquals(((TextView) page.findViewById(R.id.tvUserName)).getText()));
        Screens.tap(page.findViewById(R.id.llFollowAction));
        // Waiting for the server before tapping llFollowers makes sure the followers list loaded
        // next already includes Aria.
        waitFor(() -> server().seed("community").getAsJsonArray("follows").toString().contains("[1001,1003]"));

        // Cass's followers, below on her page, now list Aria.
        Screens.tap(page.findViewById(R.id.llFollowers));
        // The tap only records the intent; building FollowActivity from that same intent shows the
        // list the page asked for.
        Intent intent = shadowOf(page).getNextStartedActivity();
        FollowActivity follows = Robolectric.buildActivity(FollowActivity.class, intent).setup().get();
        View root = follows.getWindow().getDecorView();
        waitFor(() -> findText(root, "Aria") != null);
        assertNotNull(findText(root, "Aria"));
    }

    @Test
    public void aGuestCannotFollow() throws Exception {
        UserHomePageActivity page = openUserPage(1003);
        waitFor(() -> "Cass".contentEquals(((TextView) page.findViewById(R.id.tvUserName)).getText()));
        Screens.tap(page.findViewById(R.id.llFollowAction));
        // The guest is asked to sign in.
        androidx.fragment.app.DialogFragment dialog = null;
        // Keeps the last DialogFragment the activity's manager holds. If none was shown, dialog
        // stays null and the next line fails the test with a NullPointerException.
        for (androidx.fragment.app.Fragment shown : page.getSupportFragmentManager().getFragments()) {
            dialog = shown instanceof androidx.fragment.app.DialogFragment ? (androidx.fragment.app.DialogFragment) shown : dialog;
        }
        assertNotNull(findText(dialog.getDialog().getWindow().getDecorView(), page.getString(R.string.STRID_need_to_login)));
    }
}
