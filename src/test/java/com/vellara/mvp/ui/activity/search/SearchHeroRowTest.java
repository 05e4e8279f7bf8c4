package com.vellara.mvp.ui.activity.search;

import static com.vellara.Screens.findText;
import static com.vellara.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.vellara.Screens;
import com.vellara.mobile.R;
import com.vellara.mvp.ui.activity.hero.HeroDetailActivity;
import com.vellara.mvp.ui.activity.library.LibraryActivity;
import com.vellara.mvp.ui.activity.library.VoiceDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A hero found by search opens by a tap on its row, its wallpaper picture or its voice picture. */
@RunWith(RobolectricTestRunner.class)
public class SearchHeroRowTest {

    private static Intent tapInRow(SearchAllActivity search, String text, int id) {
        View row = findText(search.getWindow().getDecorView(), text);
        while (row.findViewById(id) == null) {
            row = (View) row.getParent();
        }
        Screens.tap(row.findViewById(id));
        return shadowOf(search).getNextStartedActivity();
    }

    @Test
    public void aFoundHeroOpensItsDetailWallpapersAndVoices() throws Exception {
        Screens.servedConfig();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchAllActivity.class).putExtra("extra_tab", 2);
        SearchAllActivity search = Robolectric.buildActivity(SearchAllActivity.class, intent).setup().get();
        EditText input = search.findViewById(R.id.edtSearchInput);
        input.setText("ard");
        search.onEditorAction(input, EditorInfo.IME_ACTION_SEARCH, null);
        waitFor(() -> findText(search.getWindow().getDecorView(), "Arden") != null);

        Intent detail = tapInRow(search, "Arden", R.id.llHeroContainer);
        assertEquals(HeroDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1, detail.getIntExtra("intent_param_hero_id", 0));
        Intent voices = tapInRow(search, "Arden", R.id.imgVoice);
        assertEquals(VoiceDetailActivity.class.getName(), voices.getComponent().getClassName());
        assertEquals(1, voices.getIntExtra("intent_param_hero_id", 0));
        Intent wallpapers = tapInRow(search, "Arden", R.id.imgWallpaper);
        assertEquals(LibraryActivity.class.getName(), wallpapers.getComponent().getClassName());
        assertEquals(1, wallpapers.getIntExtra("intent_param_hero_id", 0));
    }
}
