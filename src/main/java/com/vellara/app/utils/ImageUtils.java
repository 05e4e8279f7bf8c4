package com.vellara.app.utils;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.vellara.app.App;
import com.vellara.mvp.ui.activity.MainActivity;

/** Image and screen helpers: clearing image views and the image cache, app bar moves, opening screens. */
public class ImageUtils {

    public static void clearImage(ImageView view) {
        clear(view);
    }

    public static void clear(View view) {
        if (view != null) {
            // Cancels any pending load into the view and releases the image it held; a null view
            // is ignored.
            Glide.with(view).clear(view);
        }
    }

    /** Drops the image cache (memory now, disk in the background). */
    public static void clearCache() {
        // Glide keeps one instance per app, so the application context reaches the same cache
        // every screen uses.
        final Context context = App.getApplication();
        // Glide requires clearMemory on the main thread and clearDiskCache off it, hence the
        // split.
        Glide.get(context).clearMemory();
        new Thread(() -> Glide.get(context).clearDiskCache()).start();
    }

    public static void scrollToTop(AppBarLayout appBarLayout) {
        appBarLayout.setExpanded(true, true);
    }

    public static void refreshAppBar(AppBarLayout appBarLayout) {
        appBarLayout.requestLayout();
    }

    /** Opens the main screen in a new task. */
    public static void launchMain() {
        Intent intent = new Intent(App.getApplication(), MainActivity.class);
        // NEW_TASK is needed because the application context is not an activity; CLEAR_TOP
        // finishes any screens above an existing MainActivity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        App.getApplication().startActivity(intent);
    }

    /** Opens the app store, where the game is installed or opened. */
    public static void openGame(Context context) {
        Intent intent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_MARKET);
        // The flag lets a non-activity context start the store.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
