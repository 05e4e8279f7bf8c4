/*
 * Drives the new-friends screen, which lists tap notices sent to the signed-in account, against
 * the test server. Each test builds FriendsActivity, waits for the list to fill, then checks a
 * row, the read-all menu item or a long press. setUp first adds account 10001, and a session that
 * maps to it, into the server's start seed, then signs in with that session, so the screen loads
 * the notices addressed to 10001. Tests run in name order, so the read-all test, which changes the
 * notices' state on the server, runs after the two tests that read the list.
 */
package com.vellara.mvp.ui.activity.im;

import static com.vellara.Screens.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.vellara.Screens;
import com.vellara.mobile.R;

import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class FriendsActivityTest {
    @Before
    public void setUp() throws Exception {
        // the account the seeded tap notices are sent to, signed in under a session of its own
        JsonObject start = server().seed("start");
        // The key "tester" ties the session entry below to this account; account_id 10001 is the
        // recipient id the read-all test filters notices by.
        JsonObject account = new JsonObject();
        account.addProperty("account_id", 10001);
        account.addProperty("moba_nick_name", "Tester");
        start.getAsJsonObject("accounts").add("tester", account);
        start.getAsJsonObject("sessions").addProperty("chat-session-10001", "tester");
        Screens.signIn("chat-session-10001");
    }

    @Test
    public void newFriendsListShowsTheUnreadTapNotices() throws Exception {
        FriendsActivity screen = Robolectric.buildActivity(FriendsActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // The rows arrive from the server after the screen is set up, so nothing is read until the
        // first child is laid out.
        Screens.waitFor(() -> list.getChildCount() > 0);
        TextView firstName = list.getChildAt(0).findViewById(R.id.tvName);
        assertEquals("Rowan", firstName.getText().toString());
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.viewUnRead).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.imgEmpty).getVisibility());
        // the row is a conversation row's height: the avatar beside two lines
        int height = list.getChildAt(0).getHeight();
        // The bound is 80 dp in pixels: at density 1.0 the row must be under 80 px, at 2.0 under
        // 160 px; the measured height is the failure message.
        assertTrue(height + " px", height > 0 && height < 80 * screen.getResources().getDisplayMetrics().density);
        // A finger on the row opens the chat with its sender.
        Screens.tap(list.getChildAt(0));
        // peek leaves the started intent queued, so the next line can still take it with
        // getNextStartedActivity.
        Screens.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(ChatActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void readAllMarksEveryNoticeReadOnTheServer() throws Exception {
        FriendsActivity screen = Robolectric.buildActivity(FriendsActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        Screens.waitFor(() -> list.getChildCount() > 0);
        shadowOf(screen).clickMenuItem(R.id.action_menu_read);
        // Both the screen's dialog holder and the Dialog it wraps must exist before the confirm
        // button can be looked up inside it.
        Screens.waitFor(() -> screen.getDialog() != null && screen.getDialog().getDialog() != null);
        Screens.tap(screen.getDialog().getDialog().findViewById(R.id.tvComfirm));
        Screens.waitFor(() -> list.getChildAt(0).findViewById(R.id.viewUnRead).getVisibility() == View.GONE);
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.viewUnRead).getVisibility());
        // Only notices whose to_account is 10001 are checked, and each of them must have state 0;
        // notices to other accounts are skipped, and if none is addressed to 10001 the loop
        // asserts nothing.
        for (com.google.gson.JsonElement e : server().seed("messages").getAsJsonArray("tap_notices")) {
            JsonObject notice = e.getAsJsonObject();
            if (notice.get("to_account").getAsInt() == 10001) {
                assertEquals(0, notice.get("state").getAsInt());
            }
        }
    }

    @Test
    public void aLongPressOnARowOpensItsMenuAndNotTheChat() throws Exception {
        FriendsActivity screen = Robolectric.buildActivity(FriendsActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        Screens.waitFor(() -> list.getChildCount() > 0);
        // a finger held on the row past the long-press time, then lifted
        View row = list.getChildAt(0);
        View root = row.getRootView();
        int[] at = new int[2];
        row.getLocationInWindow(at);
        // The row's centre in window coordinates, which is what the root view's dispatch expects,
        // so the events are routed down to the row.
        float x = at[0] + row.getWidth() / 2f, y = at[1] + row.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Advancing the main looper's clock past the long-press timeout, with 100 ms to spare,
        // lets the long-press callback run before the finger lifts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        // Gives a chat start up to 40 rounds of 50 ms (about 2 s of real time) to appear, idling
        // the looper each round, and stops early if one does.
        for (int i = 0; i < 40 && shadowOf(screen).peekNextStartedActivity() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNull(shadowOf(screen).peekNextStartedActivity());
    }
}
