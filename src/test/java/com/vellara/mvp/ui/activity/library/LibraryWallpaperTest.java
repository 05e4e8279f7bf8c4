package com.vellara.mvp.ui.activity.library;

import static com.vellara.Screens.findText;
import static com.vellara.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.vellara.Screens;
import com.vellara.app.config.AppConfig;
import com.vellara.app.utils.FormatUtils;
import com.vellara.mobile.R;
import com.vellara.mvp.model.bean.setting.LevelSetting;
import com.vellara.mvp.model.entity.hero.Wallpaper;
import com.vellara.mvp.ui.fragment.library.WallpaperFragment;
import com.vellara.mvp.ui.fragment.library.WallpaperThreeColumnFragment;
import com.vellara.mvp.ui.fragment.library.WallpaperTwoColumnFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

/**
 * The library hub opened from the home grid's wallpaper tile: a portrait grid (three columns) and a landscape
 * grid (two columns) paging through the server's wallpaper filter, sorted by the hot/new choice; a tap opens
 * the full-screen preview.
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryWallpaperTest {

    @After
    public void adSlotsOff() {
        // Clears any ad slot a test set, so it cannot hold back taps in later tests.
        AppConfig.setAdSlots(Collections.emptyList());
    }

    /** The intent LibraryActivity.startWallpaper builds for the home grid's wallpaper tile. */
    private static LibraryActivity openWallpapers() {
        // Tab index 0 is the wallpaper tab.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LibraryActivity.class)
                .putExtra("isInitToolbar", true).putExtra("intent_param_hero_id", 0).putExtra("extra_tab_index", 0);
        return Robolectric.buildActivity(LibraryActivity.class, intent).setup().visible().get();
    }

    private static RecyclerView grid(LibraryActivity activity, Class<? extends Fragment> type) {
        for (Fragment hub : activity.getSupportFragmentManager().getFragments()) {
            if (!(hub instanceof WallpaperFragment)) continue;
            for (Fragment f : hub.getChildFragmentManager().getFragments()) {
                // Only a visible page counts, so a grid that is built but not shown is never
                // polled.
                if (type.isInstance(f) && f.getView() != null && f.isVisible()) {
                    return f.getView().findViewById(R.id.recyclerView);
                }
            }
        }
        return null;
    }

    /** The wallpaper cells the grid shows (laid out, and still in its list). */
    private static int cells(RecyclerView grid) {
        // An empty adapter counts as zero even while old children are still attached, for example
        // while a new filter reloads.
        if (grid == null || grid.getAdapter().getItemCount() == 0) return 0;
        int cells = 0;
        for (int i = 0; grid != null && i < grid.getChildCount(); i++) {
            // Counts only children that hold a picture, so rows without one are skipped.
            if (grid.getChildAt(i).findViewById(R.id.imgPicture) != null) cells++;
        }
        return cells;
    }

    /** Taps the first cell, opens the preview it starts and returns the name of the wallpaper shown there. */
    @SuppressWarnings("unchecked")
    private static String openFirst(LibraryActivity activity, RecyclerView grid) throws Exception {
        Screens.tap(grid.getChildAt(0));
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(GalleryPreviewActivity.class.getName(), preview.getComponent().getClassName());
        ArrayList<Wallpaper> shown = (ArrayList<Wallpaper>) preview.getSerializableExtra("EXTRA_WALLPAPERS");
        // EXTRA_INDEX picks the tapped wallpaper out of the list the preview is given.
        Wallpaper wallpaper = shown.get(preview.getIntExtra("EXTRA_INDEX", -1));
        // The preview shows the size of the picture the server serves, counted in whole KB as the server sends it.
        GalleryPreviewActivity page = Robolectric.buildActivity(GalleryPreviewActivity.class, preview).setup().visible().get();
        try (InputStream picture = new URL(wallpaper.getImg()).openStream()) {
            // The byte count is rounded down to whole KB. For example, 5000 bytes gives 5000 /
            // 1024 = 4, then 4 × 1024 = 4096 is formatted.
            assertEquals(page.getString(R.string.STRID_hero_basic_info_library_wallpaper_size,
                    FormatUtils.formatStorageSize(picture.readAllBytes().length / 1024 * 1024)), Screens.text(page.findViewById(R.id.tvSize)).trim());
        }
        // Once the tapped thumbnail has grown into the page (200 ms), the page's picture loads: the served one, at
        // the wallpaper's proportions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // A layout-1 wallpaper is drawn in the landscape view; every other layout uses the
        // portrait view.
        ImageView drawn = page.findViewById(wallpaper.getLayout() == 1 ? R.id.imgWallpaperLandscape : R.id.imgWallpaper);
        // Takes the image request attached to the view, so the test can wait for the load to
        // finish.
        Request load = new DrawableImageViewTarget(drawn).getRequest();
        waitFor(() -> !load.isRunning());
        assertTrue(load.isComplete());
        // The 0.02 tolerance allows for rounding in the decoded picture's size.
        assertEquals((float) wallpaper.getWidth() / wallpaper.getHeight(),
                (float) drawn.getDrawable().getIntrinsicWidth() / drawn.getDrawable().getIntrinsicHeight(), 0.02f);
        return wallpaper.getName();
    }

    @Test
    public void portraitGridShowsThePortraitWallpapersMostDownloadedFirst() throws Exception {
        LibraryActivity activity = openWallpapers();
        // Waits for at least four cells, then asserts exactly four, so a fifth cell would fail the
        // test.
        waitFor(() -> cells(grid(activity, WallpaperThreeColumnFragment.class)) >= 4);

        // The seed holds four portrait wallpapers (layout 2) and two landscape ones; the grid shows the four.
        assertEquals(4, cells(grid(activity, WallpaperThreeColumnFragment.class)));
        // Wallpaper 103 has the most downloads (50).
        assertEquals("Wallpaper 103", openFirst(activity, grid(activity, WallpaperThreeColumnFragment.class)));
    }

    @Test
    public void landscapeGridFollowsTheHotOrNewChoice() throws Exception {
        LibraryActivity activity = openWallpapers();
        waitFor(() -> cells(grid(activity, WallpaperThreeColumnFragment.class)) >= 4);

        // Switches to the two-column landscape grid.
        Screens.tap(activity.findViewById(R.id.rbLandscape));
        waitFor(() -> cells(grid(activity, WallpaperTwoColumnFragment.class)) >= 2);
        assertEquals(2, cells(grid(activity, WallpaperTwoColumnFragment.class)));
        // Unsorted the landscape list comes newest first: 104 is newer than 102.
        assertEquals("Wallpaper 104", openFirst(activity, grid(activity, WallpaperTwoColumnFragment.class)));

        // "Hot" sorts by downloads: 102 (10) before 104 (5).
        Screens.tap(activity.findViewById(R.id.tvHot));
        // Tapping the sort label opens the sort dialog.
        Dialog sort = ShadowDialog.getLatestDialog();
        Screens.tap(sort.findViewById(R.id.tvFilterHot));
        // the label names the chosen sort
        assertEquals(activity.getString(R.string.STRID_hot), ((TextView) activity.findViewById(R.id.tvHot)).getText().toString());
        // Waits for the grid to reload in the new order before the first cell is opened.
        waitFor(() -> cells(grid(activity, WallpaperTwoColumnFragment.class)) >= 2);
        assertEquals("Wallpaper 102", openFirst(activity, grid(activity, WallpaperTwoColumnFragment.class)));
    }

    @Test
    public void withTheWallpaperAdSlotOnThePreviewWaitsForTheAd() throws Exception {
        // Ad slot 3 is the wallpaper list's (AppConfig's slot ids follow com.jess.arms.e.c_2's order).
        AppConfig.setAdSlots(Collections.singletonList(new LevelSetting(3, 1)));
        LibraryActivity activity = openWallpapers();
        waitFor(() -> cells(grid(activity, WallpaperThreeColumnFragment.class)) >= 4);

        Screens.tap(grid(activity, WallpaperThreeColumnFragment.class).getChildAt(0));
        // With the wallpaper ad slot on, the tap starts nothing and shows the ad dialog instead.
        assertNull(shadowOf(activity).getNextStartedActivity());
        Dialog ad = ShadowDialog.getLatestDialog();
        TextView confirm = ad.findViewById(R.id.tvConfirm);
        assertEquals(activity.getString(R.string.STRID_ad_get_wallpaper), confirm.getText().toString());

        // Confirming the ad dialog starts the preview the tap held back.
        Screens.tap(confirm);
        assertEquals(GalleryPreviewActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void heroAndRoleFiltersShowOnlyTheirHeroesWallpapers() throws Exception {
        // Hero names and roles come from the served config, which only this test in the class
        // needs.
        com.vellara.Screens.servedConfig();
        LibraryActivity activity = openWallpapers();
        waitFor(() -> cells(grid(activity, WallpaperThreeColumnFragment.class)) >= 4);

        com.vellara.Screens.tap(activity.findViewById(R.id.tvHero));
        Dialog filter = ShadowDialog.getLatestDialog();
        ViewGroup heroes = filter.findViewById(R.id.tagHeroList);
        // Arden is hero 1, with the portrait wallpapers 101 and 106.
        for (int i = 0; i < heroes.getChildCount(); i++) {
            // Taps the hero tag whose text is Arden.
            if (findText(heroes.getChildAt(i), "Arden") != null) Screens.tap(heroes.getChildAt(i));
        }
        // Waits for exactly two cells, so the filter must shrink the four down to Arden's two.
        waitFor(() -> cells(grid(activity, WallpaperThreeColumnFragment.class)) == 2);
        assertEquals("Arden", ((TextView) activity.findViewById(R.id.tvHero)).getText().toString());
        assertEquals("Wallpaper 106", openFirst(activity, grid(activity, WallpaperThreeColumnFragment.class)));

        // A role: the served config's mages, Brisa (hero 2), whose one portrait wallpaper is 103.
        com.vellara.Screens.tap(activity.findViewById(R.id.tvHero));
        Screens.tap((android.view.View) findText(ShadowDialog.getLatestDialog().findViewById(R.id.tagRole), "Mage").getParent());
        // Waits for both the Mage label and a single cell before the first cell is opened.
        waitFor(() -> "Mage".contentEquals(((TextView) activity.findViewById(R.id.tvHero)).getText())
                && cells(grid(activity, WallpaperThreeColumnFragment.class)) == 1);
        assertEquals("Wallpaper 103", openFirst(activity, grid(activity, WallpaperThreeColumnFragment.class)));
    }
}
