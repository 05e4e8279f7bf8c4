/*
 * Drives community controls against the test server from Screens. Each test signs in or seeds
 * data, taps controls or sends raw touch events, then polls with waitFor until the screen or the
 * server's seed lists show the outcome. openPost builds a post's detail screen, kept collects what
 * the server stored for one topic, and pullDown fakes a downward drag. Changes made straight on
 * the server happen before the screen loads or are followed by a refresh.
 */
package com.vellara.mvp.ui.activity.community;

import static com.vellara.Screens.listed;
import static com.vellara.Screens.screen;
import static com.vellara.Screens.server;
import static com.vellara.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.vellara.Screens;
import com.vellara.mobile.R;
import com.vellara.mvp.ui.activity.NoticeActActivity;
import com.vellara.mvp.ui.activity.WebViewActivity;
import com.vellara.mvp.ui.fragment.TabCommunityFragment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The community's report, comment, pull-to-refresh and notice-link controls, tapped (or pulled) as a finger does. */
@RunWith(RobolectricTestRunner.class)
public class CommunityTapTest {

    /**
     * Passes the toolbar flag and the topic id as extras, then runs the screen through create,
     * start and resume.
     */
    private static CommunityDetailActivity openPost(int topicId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommunityDetailActivity.class)
                .putExtra("isInitToolbar", true).putExtra("intent_param_topic_id", topicId);
        return Robolectric.buildActivity(CommunityDetailActivity.class, intent).setup().get();
    }

    /** What the server keeps under the seed list for the post (its reports or comments). */
    private static String kept(String list, int topicId) {
        // Each matching entry is appended as its JSON text plus a newline, so callers can search
        // it for a field; topic_id is compared as a string, so a numeric or a string id in the
        // seed both match, and a missing list yields an empty string.
        StringBuilder out = new StringBuilder();
        JsonObject community = server().seed("community");
        if (community.has(list)) {
            for (JsonElement e : community.getAsJsonArray(list)) {
                if (e.getAsJsonObject().get("topic_id").getAsString().equals(String.valueOf(topicId))) {
                    out.append(e).append('\n');
                }
            }
        }
        return out.toString();
    }

    @Test
    public void aPostIsReportedByChoosingAReasonAndTappingSubmit() throws Exception {
        Screens.signIn("session-1001");
        CommunityDetailActivity post = openPost(1);
        waitFor(() -> screen(post).contains("Best lane for a new tank?"));
        Screens.tap(post.findViewById(R.id.action_menu_more));
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.llReport));
        // Choosing report opens a new dialog, so the latest dialog is fetched again instead of
        // reusing the menu's.
        View reasons = ShadowDialog.getLatestDialog().findViewById(R.id.llReasonContainer);
        // The last of the nine reasons, as the others a row of its own.
        Screens.tap(((ViewGroup) reasons).getChildAt(8));
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.llSubmit));
        // The row at child index 8 arrives as report_type "8", and waitFor polls until topic 1's
        // stored reports hold it.
        waitFor(() -> kept("reports", 1).contains("\"report_type\":\"8\""));
    }

    @Test
    public void anUntouchedEmptyCommentBoxCannotPost() throws Exception {
        Screens.signIn("session-1001");
        CommunityDetailActivity post = openPost(2);
        waitFor(() -> screen(post).contains("Season patch notes"));
        Screens.tap(post.findViewById(R.id.rlInputPannel));
        View send = post.inputPopup.findViewById(R.id.btnSendComment);
        // A disabled button takes no tap.
        assertFalse(send.isEnabled());
        ((EditText) post.inputPopup.findViewById(R.id.edtInputComment)).setText("Good notes");
        // Setting text enables the send button, so this tap posts, and the review is then looked
        // for among topic 2's stored reviews.
        Screens.tap(send);
        waitFor(() -> kept("reviews", 2).contains("Good notes"));
    }

    @Test
    public void pullingThePostsListDownShowsAPostWrittenSince() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // A bare activity hosts the fragment, and commitNow attaches it at once, so its list
        // starts loading before waitFor polls.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new TabCommunityFragment()).commitNow();
        waitFor(() -> listed(host, "Best lane for a new tank?"));
        View list = Screens.findText(host.getWindow().getDecorView(), "Best lane for a new tank?");
        // Walks up from the post's text view to the enclosing SwipeToLoadLayout, the view the pull
        // gesture has to reach.
        while (!(list instanceof SwipeToLoadLayout)) {
            list = (View) list.getParent();
        }

        // Another player posts.
        HttpURLConnection http = (HttpURLConnection) new URL(server().url() + "/api/community/topic/writeTopic").openConnection();
        // The post goes straight to the server under a second session as a form-encoded title, so
        // the app's list only learns of it on refresh.
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("session_key", "session-1002");
        try (OutputStream out = http.getOutputStream()) {
            out.write("title=Fresh+from+the+lane".getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, http.getResponseCode());
        assertFalse(listed(host, "Fresh from the lane"));

        // Back at the top of the list, the finger pulls it down.
        ((RecyclerView) list.findViewById(R.id.swipe_target)).scrollToPosition(0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        pullDown(list);
        waitFor(() -> listed(host, "Fresh from the lane"));
        SwipeToLoadLayout refresh = (SwipeToLoadLayout) list;
        // Waiting for the refresh to end keeps the test from finishing while it is still running.
        waitFor(() -> !refresh.isRefreshing());
    }

    /** A finger pulling the list down by 300 px from its top. */
    private static void pullDown(View list) {
        // All events share one down time: the finger goes down at y 10, moves in ten 30 px steps
        // from 40 to 310 with event times t+40 to t+310, and lifts at 310 at t+400, a 300 px drag,
        // after which the looper is idled.
        long t = SystemClock.uptimeMillis();
        float x = list.getWidth() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 40; y <= 310; y += 30) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, x, 310, 0));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void aNoticesLinkOpensItsPage() throws Exception {
        Screens.signIn("session-1001");
        // The team's notice with a link to a page.
        JsonObject notice = server().seed("community").getAsJsonArray("notices").get(0).getAsJsonObject().deepCopy();
        notice.addProperty("id", 2);
        notice.addProperty("type", 2);
        notice.addProperty("new_content", "{\"sDesc\":\"Read the patch notes\",\"sJumpPath\":\"" + server().url()
                + "/patch\",\"sPicture\":\"\",\"iJumpType\":1}");
        server().seed("community").getAsJsonArray("notices").add(notice);
        FragmentActivity notices = Robolectric.buildActivity(NoticeActActivity.class).setup().get();
        waitFor(() -> listed(notices, "Read the patch notes"));
        View row = Screens.findText(notices.getWindow().getDecorView(), "Read the patch notes");
        // Walks up from the text until an ancestor holds the jump button, which makes that
        // ancestor the notice's row.
        while (row.findViewById(R.id.tvJumpGo) == null) {
            row = (View) row.getParent();
        }
        Screens.tap(row.findViewById(R.id.tvJumpGo));
        Intent page = shadowOf(notices).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The started intent is only recorded, so the check covers its target class and the link
        // it carries.
        assertEquals(server().url() + "/patch", page.getStringExtra("extra_link"));
    }
}
