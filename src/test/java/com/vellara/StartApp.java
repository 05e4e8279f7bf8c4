package com.vellara;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README start command (left out of the normal test run by the pom; run by -Dtest=StartApp): starts the stand-in server, opens the app's
 * launcher activity as the host does, follows each screen the app opens, and prints the last one and its visible texts.
 */
@org.robolectric.annotation.Config(application = com.vellara.app.App.class)
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /** The server is up and named before App starts (App reads the setting as it starts). */
    @BeforeClass
    public static void startServer() {
        // The server must be running and named before any App starts, because each App reads the
        // setting while it starts.
        Screens.server();
    }

    @Test
    public void start() throws Exception {
        // On a device the Firebase and Facebook init providers of the merged manifest run before App; the host does not.
        com.google.firebase.FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        com.facebook.FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication());
        // A device has an Android id (a new player's guest account is named by it); the host's has none until set.
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID, "5f3c2a9e81d04b7a");
        // The manifest's launcher entry chooses the first screen, so changing the launcher
        // activity needs no change here.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
        // resolveActivity returns null when nothing matches, so a manifest without a launcher ends
        // the run here with a NullPointerException.
        Activity activity = open(Class.forName(launcher.activityInfo.name), launch);
        // Each pass opens the screen the last one started. The chain ends at the first screen that
        // starts nothing within its wait, and that screen is the one printed.
        for (Intent next; (next = next(activity)) != null; ) {
            activity = open(Class.forName(next.getComponent().getClassName()), next);
        }
        System.out.println("Activity: " + activity.getClass().getName());
        print(activity.getWindow().getDecorView());
    }

    /** Opens the activity and lets it run (its timers and its server calls) for a few seconds. */
    @SuppressWarnings("unchecked")
    private static Activity open(Class<?> type, Intent intent) throws InterruptedException {
        // setup() runs create, start, resume and the first layout, so the views exist before the
        // wait begins.
        Activity activity = Robolectric.buildActivity((Class<Activity>) type, intent).setup().get();
        // This runs at most 50 rounds, about 5 s of real time, and stops early once the activity
        // starts another screen. The sleep gives background server calls time to finish, and
        // idleFor runs main-looper tasks and timers due within 200 ms.
        for (int i = 0; i < 50 && shadowOf(activity).peekNextStartedActivity() == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        }
        return activity;
    }

    /** The screen the activity opened; on the guide the player first taps skip, as a new player does. */
    private static Intent next(Activity activity) {
        // Skip is tapped only when the guide has not already moved on by itself, so an automatic
        // move is not doubled.
        if (activity instanceof com.vellara.mvp.ui.activity.GuideActivity && shadowOf(activity).peekNextStartedActivity() == null) {
            Screens.tap(activity.findViewById(com.vellara.mobile.R.id.tvSkip));
        }
        // This consumes the started intent, so each screen counts once; null ends the loop in
        // start().
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void print(View view) {
        // isShown also checks the ancestors, so a hidden view and its whole subtree are skipped.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are left out of the printout.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
