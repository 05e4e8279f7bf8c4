package com.vellara.mvp.ui.activity.library;

import static com.vellara.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.vellara.Screens;
import com.vellara.mobile.R;
import com.vellara.mvp.model.entity.hero.Wallpaper;
import com.vellara.mvp.ui.fragment.library.WallpaperFragment;
import com.vellara.mvp.ui.fragment.library.WallpaperThreeColumnFragment;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The wallpaper library's sort label: tapped, it offers hot and new; the chosen one names the label and orders the grid. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperSortTest {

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

    /** The name of the wallpaper in the grid's first cell, as its tap opens it. */
    @SuppressWarnings("unchecked")
    private static String first(LibraryActivity activity) {
        Screens.tap(portraitGrid(activity).getChildAt(0));
        Intent preview = shadowOf(activity).getNextStartedActivity();
        ArrayList<Wallpaper> shown = (ArrayList<Wallpaper>) preview.getSerializableExtra("EXTRA_WALLPAPERS");
        return shown.get(preview.getIntExtra("EXTRA_INDEX", -1)).getName();
    }

    @Test
    public void choosingNewNamesTheSortAndPutsTheNewestFirst() throws Exception {
        // The home grid's wallpaper tile (LibraryActivity.startWallpaper).
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LibraryActivity.class)
                .putExtra("isInitToolbar", true).putExtra("intent_param_hero_id", 0).putExtra("extra_tab_index", 0);
        LibraryActivity activity = Robolectric.buildActivity(LibraryActivity.class, intent).setup().visible().get();
        waitFor(() -> portraitGrid(activity) != null && portraitGrid(activity).getChildCount() >= 4);
        TextView sort = activity.findViewById(R.id.tvHot);

        Screens.tap(sort);
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvFilterNew));
        assertEquals(activity.getString(R.string.STRID_new), sort.getText().toString());
        // Wallpaper 106 is the newest portrait one (103 has the most downloads).
        waitFor(() -> portraitGrid(activity).getChildCount() > 0 && "Wallpaper 106".equals(first(activity)));

        Screens.tap(sort);
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvFilterHot));
        assertEquals(activity.getString(R.string.STRID_hot), sort.getText().toString());
        waitFor(() -> portraitGrid(activity).getChildCount() > 0 && "Wallpaper 103".equals(first(activity)));
    }
}
