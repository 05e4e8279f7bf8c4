/*
 * Opens the library's wallpaper tab, taps the first portrait wallpaper and builds
 * GalleryPreviewActivity from the intent that tap starts, then checks the preview against the test
 * server's library seed. portraitGrid finds the three-column grid inside the wallpaper fragment
 * once its view exists. downloads reads a wallpaper's down_count from the seed. preview lets the
 * opening animation finish before the screen is read. The failure test edits the first wallpaper's
 * image address inside the intent before the preview is built.
 */
package com.vellara.mvp.ui.activity.library;

import static com.vellara.Screens.server;
import static com.vellara.Screens.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentUris;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.vellara.Screens;
import com.vellara.mobile.R;
import com.vellara.mvp.model.entity.hero.Wallpaper;
import com.vellara.mvp.ui.fragment.library.WallpaperFragment;
import com.vellara.mvp.ui.fragment.library.WallpaperThreeColumnFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The full-screen preview that a tapped wallpaper opens: it grows into the wallpaper's page, shows its name and
 * view count, and its save button downloads the wallpaper from the server and counts the download there; a file
 * the server does not have is reported as not saved.
 */
@RunWith(RobolectricTestRunner.class)
public class GalleryPreviewActivityTest {

    /**
     * Searches the activity's fragments for the wallpaper hub, then the hub's child fragments for
     * the three-column grid; it returns null until that grid's view exists, and callers wait on
     * that.
     */
    private static RecyclerView portraitGrid(LibraryActivity activity) {
        for (Fragment hub : activity.getSupportFragmentManager().getFragments()) {
            if (!(hub instanceof WallpaperFragment)) continue;
            for (Fragment f : hub.getChildFragmentManager().getFragments()) {
                if (f instanceof WallpaperThreeColumnFragment && f.getView() != null) {
                    return f.getView().findViewById(R.id.recyclerView);
                }
            }
        }
        return null;
    }

    private static long downloads(long id) {
        for (JsonElement e : server().seed("library").getAsJsonArray("wallpapers")) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) return e.getAsJsonObject().get("down_count").getAsLong();
        }
        // -1 marks an id the seed lacks, so a wait on a real count never matches it.
        return -1;
    }

    /** Opens the library's wallpaper tab, taps its first wallpaper (103) and returns the preview intent it starts. */
    private static Intent tapFirstWallpaper() throws Exception {
        // extra_tab_index 0 selects the wallpaper tab of the library hub.
        Intent hub = new Intent(RuntimeEnvironment.getApplication(), LibraryActivity.class)
                .putExtra("isInitToolbar", true).putExtra("intent_param_hero_id", 0).putExtra("extra_tab_index", 0);
        LibraryActivity library = Robolectric.buildActivity(LibraryActivity.class, hub).setup().visible().get();
        // Waits for at least four thumbnails, so the grid is filled before the first one is
        // tapped.
        waitFor(() -> portraitGrid(library) != null && portraitGrid(library).getChildCount() >= 4);
        Screens.tap(portraitGrid(library).getChildAt(0));
        // getNextStartedActivity takes the intent the tap started, and the callers build the
        // preview from it.
        return shadowOf(library).getNextStartedActivity();
    }

    private static GalleryPreviewActivity preview(Intent opened) {
        GalleryPreviewActivity preview = Robolectric.buildActivity(GalleryPreviewActivity.class, opened).setup().visible().get();
        // The tapped thumbnail grows into the page in 200 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return preview;
    }

    @Test
    public void theTappedWallpaperIsShownAndSaved() throws Exception {
        // The most downloaded portrait wallpaper comes first: 103, with 50 downloads and 150 views.
        GalleryPreviewActivity preview = preview(tapFirstWallpaper());
        assertEquals("Wallpaper 103", preview.getTitle().toString());
        assertEquals("150", ((TextView) preview.findViewById(R.id.tvRead)).getText().toString());

        long before = downloads(103);
        com.vellara.Screens.tap(preview.findViewById(R.id.imgSave));
        // The server's down_count for 103 must rise by exactly one.
        waitFor(() -> downloads(103) == before + 1);
        waitFor(() -> preview.findViewById(R.id.imgSuccess).getVisibility() == View.VISIBLE);

        // The save has ended when a task queued after it runs: the picture is saved and no failure is shown.
        CountDownLatch saved = new CountDownLatch(1);
        // SERIAL_EXECUTOR runs its tasks one at a time in order, so this countdown runs only after
        // the tasks queued before it have run.
        AsyncTask.SERIAL_EXECUTOR.execute(saved::countDown);
        assertTrue(saved.await(10, TimeUnit.SECONDS));
        // Idling the main looper runs whatever the finished save posted back, such as a toast,
        // before the toast is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getTextOfLatestToast());
        try (InputStream picture = RuntimeEnvironment.getApplication().getContentResolver()
                .openInputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1))) {
            // The image stored under media id 1 must match, byte for byte, the file the server
            // serves for wallpaper 103.
            assertArrayEquals(new URL(server().url() + "/raw/wallpaper/103.jpg").openStream().readAllBytes(), picture.readAllBytes());
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aWallpaperTheServerNoLongerHasIsNotSaved() throws Exception {
        Intent opened = tapFirstWallpaper();
        // The preview's wallpaper list travels in the intent as a serializable extra. Its first
        // entry gets an address the server has no file for, and the list is put back into the
        // intent before the preview is built.
        ArrayList<Wallpaper> shown = (ArrayList<Wallpaper>) opened.getSerializableExtra("EXTRA_WALLPAPERS");
        shown.get(0).setImg(server().url() + "/raw/wallpaper/gone.jpg");
        opened.putExtra("EXTRA_WALLPAPERS", shown);
        GalleryPreviewActivity preview = preview(opened);

        com.vellara.Screens.tap(preview.findViewById(R.id.imgSave));
        String failed = preview.getString(R.string.STRID_hero_wallpaper_save_failed);
        // Waits until the latest toast shows the failed-save text; the success icon must stay
        // hidden.
        waitFor(() -> failed.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, preview.findViewById(R.id.imgSuccess).getVisibility());
    }
}
