/*
 * Drives account 1001's follow lists against the test server's community seed. Each test signs in
 * and opens FollowActivity on the followers or following tab. It then acts on Cass's row and waits
 * for the server's follows array to change. Only after that does it check a list opened afresh.
 * The setup puts the pair [1003,1001] into that array before every test, so there is always a fan
 * to follow back or remove.
 */
package com.vellara.mvp.ui.activity.user;

import static com.vellara.Screens.findText;
import static com.vellara.Screens.server;
import static com.vellara.Screens.tap;
import static com.vellara.Screens.waitFor;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.vellara.Screens;
import com.vellara.mobile.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FollowActivityTest {

    /**
     * The follows array is shared between tests and the removal test deletes this pair, so the
     * pair is added back only when it is missing and never appears twice.
     */
    @Before
    public void signIn() {
        // Cass follows Aria.
        JsonArray fan = new JsonArray();
        // A pair is read as [follower, followed]: here 1003 (Cass) follows 1001 (Aria), and
        // following back shows up later as [1001,1003].
        fan.add(1003);
        fan.add(1001);
        if (!follows().contains(fan)) {
            follows().add(fan);
        }
        Screens.signIn("session-1001");
    }

    /**
     * Called anew inside each wait rather than kept in a field, so every poll reads the seed as
     * the server holds it then.
     */
    private static JsonArray follows() {
        return server().seed("community").getAsJsonArray("follows");
    }

    /** The Me tab's followers (1) or following (0) entry. */
    private FollowActivity openList(int index) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FollowActivity.class);
        intent.putExtra("isInitToolbar", true);
        // 1001 is the signed-in account, so the lists are the user's own, with the follow-back and
        // remove actions that go with them.
        intent.putExtra("intent_param_user_account_id", 1001);
        intent.putExtra("intent_param_default_index", index);
        return Robolectric.buildActivity(FollowActivity.class, intent).setup().get();
    }

    /**
     * Waits until the name appears anywhere under the list, then treats its parent as the row so
     * that row buttons such as tvFollow and llFollower can be found under it.
     */
    private static View row(View list, String name) throws InterruptedException {
        waitFor(() -> findText(list, name) != null);
        return (View) findText(list, name).getParent();
    }

    @Test
    public void followingAFanBackShowsThemInTheFollowingList() throws Exception {
        FollowActivity followers = openList(1);
        tap(row(followers.followersFragment.getView(), "Cass").findViewById(R.id.tvFollow));
        // Waiting for the server's write keeps the following list, loaded next, from being fetched
        // before the follow request has finished.
        waitFor(() -> follows().toString().contains("[1001,1003]"));

        FollowActivity following = openList(0);
        assertNotNull(row(following.followingFragment.getView(), "Cass"));
    }

    @Test
    public void aRemovedFanLeavesTheFollowersList() throws Exception {
        FollowActivity followers = openList(1);
        View list = followers.followersFragment.getView();
        row(list, "Cass").findViewById(R.id.llFollower).performLongClick();
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.imgDelete));
        // The removal is checked on the server first, then in the open list, where Cass's row must
        // go without a reload.
        waitFor(() -> !follows().toString().contains("[1003,1001]"));
        waitFor(() -> findText(list, "Cass") == null);

        FollowActivity reopened = openList(1);
        View again = reopened.followersFragment.getView();
        RecyclerView rows = again.findViewById(R.id.swipe_target);
        // Waiting for at least one row before asserting Cass is absent keeps the check from
        // passing on a list that has not loaded yet.
        waitFor(() -> rows.getAdapter().getItemCount() > 0);
        assertNull(findText(again, "Cass"));
    }
}
