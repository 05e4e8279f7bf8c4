/*
 * Each test signs in by role id on the sign-in screen, moves to the community tab and finds a post
 * by title in the list of that tab's shown page. It then acts on the post through its dialogs and
 * the activities they start. next takes the last started intent, so each call must follow the tap
 * that started that screen. waitFor polls until the screens and server have caught up. Results are
 * read from the server's seeded community data (its reports and topics) or from the screen.
 */
package com.vellara.mvp.ui.activity.community;

import static com.vellara.Screens.listed;
import static com.vellara.Screens.screen;
import static com.vellara.Screens.server;
import static com.vellara.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.vellara.Screens;
import com.vellara.mobile.R;
import com.vellara.mvp.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A post's own actions, by a player signed in on the sign-in screen: report, edit, delete, follow its author. */
@RunWith(RobolectricTestRunner.class)
public class PostActionsTest {
    /** Signed in on the sign-in screen (the game's return link for the role), on the community tab. */
    private static MainActivity communityTab(int roleId) throws Exception {
        MainActivity main = Screens.signInByReturnLink(roleId);
        // row() later looks up the fragment tagged tab1, which exists once this tab has been
        // tapped.
        Screens.tap(main.findViewById(R.id.tvMainTab1));
        return main;
    }

    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        // Takes the queued intent off the list, so a second call sees the next screen started, not
        // this one.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails with both class names when the tap started some other screen.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Building from the same intent hands the new activity the extras its opener put in.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The row that holds the title in the list of the tab's shown page (Posts), scrolled to as a user does. */
    private static View row(MainActivity main, String title) {
        ViewPager pages = main.getSupportFragmentManager().findFragmentByTag("tab1").getView().findViewById(R.id.viewPager);
        // The list is the swipe_target view of the fragment that the adapter gives for the current
        // page.
        RecyclerView list = ((FragmentPagerAdapter) pages.getAdapter()).getItem(pages.getCurrentItem()).getView()
                .findViewById(R.id.swipe_target);
        // Scrolls one position at a time and stops when the title is bound or the last position is
        // reached, so rows far down the list get laid out.
        for (int i = 0; i < list.getAdapter().getItemCount() && Screens.findText(list, title) == null; i++) {
            list.scrollToPosition(i);
            // Idling the main looper lets the RecyclerView lay out the rows it scrolled to before
            // the next search.
            shadowOf(Looper.getMainLooper()).idle();
        }
        View row = Screens.findText(list, title);
        // Climbs from the title text to the first ancestor that holds the more button, which is
        // the whole row.
        while (row.findViewById(R.id.llCommMore) == null) {
            row = (View) row.getParent();
        }
        return row;
    }

    @Test
    public void aPostReportedFromThePostsListIsStoredWithItsReason() throws Exception {
        MainActivity main = communityTab(7777);
        waitFor(() -> listed(main, "Season patch notes"));
        // The more button opens an options dialog, and its report entry opens a second dialog, so
        // getLatestDialog returns the report dialog.
        Screens.tap(row(main, "Season patch notes").findViewById(R.id.llCommMore));
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.llReport));
        Dialog report = ShadowDialog.getLatestDialog();
        Screens.tap(Screens.findText(report.getWindow().getDecorView(), "Report reason1"));
        Screens.tap(report.findViewById(R.id.llSubmit));
        waitFor(() -> server().seed("community").has("reports"));
        JsonObject stored = server().seed("community").getAsJsonArray("reports").get(0).getAsJsonObject();
        // The test expects "Season patch notes" to be stored as topic 2 and the first reason as
        // report type 1.
        assertEquals("2", stored.get("topic_id").getAsString());
        assertEquals("1", stored.get("report_type").getAsString());
    }

    /** Opens the post from the posts list by its title, as a user does. */
    private static CommunityDetailActivity openPost(MainActivity main, String title) throws Exception {
        waitFor(() -> listed(main, title));
        // Taps the title inside the row rather than the more button, which opens the post's page.
        Screens.tap(Screens.findText(row(main, title), title));
        CommunityDetailActivity post = next(main, CommunityDetailActivity.class);
        // Waits until the page has loaded the post, not just started.
        waitFor(() -> screen(post).contains(title));
        return post;
    }

    /** The post as the server holds it. */
    private static JsonObject stored(int topicId) {
        for (JsonElement topic : server().seed("community").getAsJsonArray("topics")) {
            if (topic.getAsJsonObject().get("topic_id").getAsInt() == topicId) {
                return topic.getAsJsonObject();
            }
        }
        // Returns null when no topic has the id, which the delete test relies on.
        return null;
    }

    @Test
    public void anEditedPostKeepsItsPictures() throws Exception {
        // Borin's account (role 1002) wrote "Lane photos", with two pictures.
        MainActivity main = communityTab(1002);
        CommunityDetailActivity post = openPost(main, "Lane photos");
        Screens.tap(post.findViewById(R.id.action_menu_more));
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.llEdit));
        PublishActivity edit = next(post, PublishActivity.class);
        // Waits until both pictures are bound in the editor, so publishing sends them with the new
        // title.
        waitFor(() -> ((androidx.recyclerview.widget.RecyclerView) edit.findViewById(R.id.recyclerViewPictures)).getChildCount() == 2);
        ((android.widget.EditText) edit.findViewById(R.id.edtTitle)).setText("Lane photos, minute two");
        Screens.tap(edit.findViewById(R.id.btnPublish));
        waitFor(edit::isFinishing);
        String text = stored(4).get("text").getAsString();
        assertEquals("Lane photos, minute two", stored(4).get("title").getAsString());
        // Both file paths must end in a quote, as quoted values in the stored text, and the text
        // is the message shown on failure.
        assertTrue(text, text.contains("/files/lane-1.png\"") && text.contains("/files/lane-2.png\""));
    }

    @Test
    public void aPostDeletedFromItsPageLeavesThePostsList() throws Exception {
        MainActivity main = communityTab(1002);
        CommunityDetailActivity post = openPost(main, "My best play");
        Screens.tap(post.findViewById(R.id.action_menu_more));
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.llDelete));
        // Delete opens a confirm dialog, and its confirm button sends the request.
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvComfirm));
        waitFor(post::isFinishing);
        // The server no longer holds it.
        assertTrue(!listed(main, "My best play") && listed(main, "Lane photos") && stored(3) == null);
    }

    @Test
    public void followingThePostsAuthorChangesTheButtonAtOnce() throws Exception {
        MainActivity main = communityTab(7777);
        CommunityDetailActivity post = openPost(main, "Best lane for a new tank?");
        View follow = post.findViewById(R.id.ftvFollow);
        // The button's text ends in a newline, and the check after the tap expects one too.
        assertEquals("Add Follow\n", Screens.text(follow));
        Screens.tap(follow);
        waitFor(() -> "Following\n".equals(Screens.text(post.findViewById(R.id.ftvFollow))));
    }
}
