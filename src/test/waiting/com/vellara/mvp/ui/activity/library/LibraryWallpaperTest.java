package com.vellara.mvp.ui.activity.library;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.vellara.mobile.R;
import com.vellara.mvp.ui.fragment.library.WallpaperFragment;
import com.vellara.mvp.ui.fragment.library.WallpaperThreeColumnFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

/**
 * The library hub opens on the wallpaper tab, whose portrait grid pages through the server's wallpaper filter.
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryWallpaperTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // The setting is read when the app starts, so it is given before the app of each test is created.
        server = StandInServer.start(0);
        System.setProperty("vellara.server", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static RecyclerView portraitGrid(LibraryActivity activity) {
        WallpaperFragment hub = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof WallpaperFragment) hub = (WallpaperFragment) f;
        }
        for (Fragment f : hub.getChildFragmentManager().getFragments()) {
            if (f instanceof WallpaperThreeColumnFragment && f.getView() != null) {
                return f.getView().findViewById(R.id.recyclerView);
            }
        }
        return null;
    }

    @Test
    public void wallpaperTabShowsThePortraitWallpapers() throws Exception {
        LibraryActivity activity = Robolectric.buildActivity(LibraryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LibraryActivity.class)).setup().visible().get();
        waitFor(() -> portraitGrid(activity) != null && portraitGrid(activity).getChildCount() >= 4);

        RecyclerView grid = portraitGrid(activity);
        // The seed holds four portrait wallpapers (layout 2) and two landscape ones; the grid shows the four.
        int cells = 0;
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (grid.getChildAt(i).findViewById(R.id.imgPicture) != null) cells++;
        }
        assertEquals(4, cells);
    }

    static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
