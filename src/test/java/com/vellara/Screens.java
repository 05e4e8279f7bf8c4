package com.vellara;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import com.vellara.mvp.ui.activity.MainActivity;
import com.vellara.mvp.ui.activity.player.AddCharacterActivity;

import server.StandInServer;

/** What the tests share: the server, waiting for the app, a stored session, and reading what a screen shows. */
public final class Screens {
    private static StandInServer server;

    private Screens() {
    }

    /**
     * The stand-in server of this test JVM (each test class runs in its own), started at the first call and named
     * by the setting vellara.server; TestApp calls it before App starts, as App reads the setting then.
     */
    public static synchronized StandInServer server() {
        if (server == null) {
            try {
                server = StandInServer.start(0);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            System.setProperty("vellara.server", server.url());
        }
        return server;
    }

    /** Lets requests finish and the main thread run until the condition holds (at most ~10 s), then asserts it. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        boolean held = condition.getAsBoolean();
        for (int i = 0; i < 200 && !held; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            held = condition.getAsBoolean();
        }
        assertTrue(held);
    }

    /**
     * Taps the view as a finger does: the window drawn as a display draws it, the view scrolled on screen, then a
     * touch at its middle sent through its window's root view, its down and up together as a quick tap (a list loaded
     * again between them would take the row from under the finger). A view hidden, sizeless, off screen or covered
     * gets no tap.
     */
    public static void tap(View view) {
        tap(view, 0.5f);
    }

    /** Taps as {@link #tap(View)} does, at the given part of the view's width (0.5 its middle). */
    public static void tap(View view, float across) {
        tap(() -> view, across);
    }

    /**
     * Taps as {@link #tap(View)} does the view the lookup finds once the screen is still, found again at the touch (a
     * list bound again as its data loads puts a new view in place of the one found).
     */
    public static void tap(View root, Supplier<View> find) throws InterruptedException {
        still(root, find);
        tap(find, 0.5f);
    }

    private static void tap(Supplier<View> find, float across) {
        View view = find.get();
        View root = view.getRootView();
        draw(root);
        view = find.get();
        assertTrue(view + " " + view.getWidth() + "x" + view.getHeight(), view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        draw(root);
        view = find.get();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() * across;
        float y = at[1] + view.getHeight() / 2f;
        assertTrue(view + " at " + x + "," + y + " outside its window " + root.getWidth() + "x" + root.getHeight(),
                x >= 0 && y >= 0 && x < root.getWidth() && y < root.getHeight());
        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger's drag up or down over the view. */
    public static void drag(View view, float dy) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, y + dy, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Draws the window as a device's display does for about 300 ms: a frame every 16 ms (a page turn moves so). */
    private static void draw(View root) {
        shadowOf(Looper.getMainLooper()).idle();
        Canvas canvas = root.getWidth() > 0 && root.getHeight() > 0
                ? new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)) : null;
        for (int i = 0; i < 19; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            if (canvas != null) {
                root.draw(canvas);
            }
        }
    }

    /**
     * The view the lookup finds once the screen is still: the same view, shown, before and after the window is drawn
     * (a list or page bound again as its data loads puts new views in place of the ones found).
     */
    public static View still(View root, Supplier<View> find) throws InterruptedException {
        waitFor(() -> {
            View before = find.get();
            draw(root);
            return before != null && before == find.get() && before.isShown();
        });
        return find.get();
    }

    /** Signed in the way the app keeps it: a session key of the seed and the login method. */
    public static void signIn(String sessionKey) {
        Context context = RuntimeEnvironment.getApplication();
        com.jess.arms.e.j.a(context).a("sp_session_key", sessionKey);
        com.jess.arms.e.j.a(context).b("sp_last_login_method", 1);
    }

    /** The game's return link for the role, as the game hands it to the sign-in screen. */
    private static Intent returnLink(int roleId) {
        return new Intent(RuntimeEnvironment.getApplication(), AddCharacterActivity.class)
                .setData(Uri.parse("vellara://link?roleId=" + roleId + "&zoneId=3102&token=t"));
    }

    /** A player signs in on the sign-in screen through the game's return link for the role: the main screen it opens. */
    public static MainActivity signInByReturnLink(int roleId) throws InterruptedException {
        com.facebook.FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication());
        Robolectric.buildActivity(AddCharacterActivity.class, returnLink(roleId)).setup();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    /** The app's first start, against the server the setting names: the guide loads the config the server serves. */
    public static void servedConfig() throws InterruptedException {
        // This test's app has no config yet: the tables an earlier test of this process loaded are dropped.
        com.vellara.app.localData.ConfigCache.reloadAll();
        org.robolectric.Robolectric.buildActivity(com.vellara.mvp.ui.activity.GuideActivity.class).setup();
        waitFor(() -> com.vellara.app.localData.ConfigCache.getInstance().isAllConfigLoaded());
    }

    /** The text of the shown text views under the view, one a line. */
    public static String text(View view) {
        StringBuilder out = new StringBuilder();
        if (view.isShown() && view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(text(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    public static String screen(Activity activity) {
        return text(activity.getWindow().getDecorView());
    }

    /** The text view under the view that shows exactly this text, or null. */
    public static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The row of a list under the view that shows the text, or null. */
    public static View row(View view, String text) {
        View row = findText(view, text);
        while (row != null && !(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** The next started activity of the app that opens the screen, or null. */
    public static Intent nextStarted(Class<?> screen) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (next != null && !screen.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return next;
    }

    /** Taps the tab of the tab row that shows the title. */
    public static void tab(View tabs, String title) {
        tap((View) findText(tabs, title).getParent());
    }

    private static void lists(View view, List<RecyclerView> out) {
        if (view instanceof RecyclerView) {
            out.add((RecyclerView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                lists(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Whether the screen shows the text somewhere, scrolling through its lists as a user would. */
    public static boolean listed(Activity activity, String wanted) {
        List<RecyclerView> found = new ArrayList<>();
        lists(activity.getWindow().getDecorView(), found);
        for (RecyclerView list : found) {
            int count = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
            for (int i = 0; i < count && !screen(activity).contains(wanted); i++) {
                list.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        return screen(activity).contains(wanted);
    }
}
