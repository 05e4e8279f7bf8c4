package com.vellara;

import com.bumptech.glide.request.target.ViewTarget;
import com.vellara.app.App;

/**
 * The app's own App, for tests: Robolectric starts a new App for every test in one process, while Glide lets the
 * view tag id (set by App.onCreate) be set only before its first request in a process; this clears Glide's
 * "tag used" flag first (and more such per-process leftovers), starts Firebase as a device's init provider does
 * and the stand-in server (Screens.server), then runs App.onCreate unchanged.
 */
public class TestApp extends App {
    @Override
    public void onCreate() {
        // Every reset must run before super.onCreate, which sets Glide's tag and reads these
        // statics; after it, they would still hold the last test's state.
        try {
            java.lang.reflect.Field used = ViewTarget.class.getDeclaredField("isTagUsedAtLeastOnce");
            used.setAccessible(true);
            // The target is null because the field is static.
            used.setBoolean(null, false);
            // Likewise the server address: ServerUrls keeps the first test's stand-in server for the whole process.
            java.lang.reflect.Field urls = com.vellara.mvp.model.service.ServerUrls.class.getDeclaredField("instance");
            urls.setAccessible(true);
            urls.set(null, null);
            // And ButterKnife's click debouncer, left off when a test ends before its re-enable runnable ran.
            java.lang.reflect.Field clicks = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            clicks.setAccessible(true);
            // true lets this test's first tap through; left false, every click would be swallowed.
            clicks.setBoolean(null, true);
            // Account2 keeps its instance and the first App's context per process; each test's App starts it afresh.
            for (String name : new String[]{"instance", "appContext"}) {
                java.lang.reflect.Field account = com.vellara.app.localData.Account2.class.getDeclaredField(name);
                account.setAccessible(true);
                account.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            // A renamed or removed field stops every test at start, rather than letting state leak
            // silently.
            throw new IllegalStateException(e);
        }
        // Nor does a new process count the last test's main screen as running.
        com.vellara.mvp.ui.activity.MainActivity.isRunning = false;
        // On a device the manifest's FirebaseInitProvider starts Firebase before App; the host does not run it.
        if (com.google.firebase.FirebaseApp.getApps(this).isEmpty()) {
            com.google.firebase.FirebaseApp.initializeApp(this);
        }
        // The server is up and named before App reads the setting.
        Screens.server();
        super.onCreate();
    }
}
