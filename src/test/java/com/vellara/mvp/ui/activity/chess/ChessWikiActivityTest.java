/*
 * Builds the wiki activity three times, each after writing a different language code into a static
 * field, and checks the tabs and page text shown: English, Indonesian, and a code with no file of
 * its own that shows the English tab titles. The field's earlier value is captured when the test
 * instance is made and written back after the test, so later tests see it unchanged.
 */
package com.vellara.mvp.ui.activity.chess;

import static com.vellara.Screens.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.android.material.tabs.TabLayout;
import com.vellara.mobile.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The chess wiki reads the wiki file of the app's language (config/mc_wiki/mc_wiki_<language>.json): one tab a
 * wiki tab, its sections' titles and paragraphs on the page.
 */
@RunWith(RobolectricTestRunner.class)
public class ChessWikiActivityTest {

    /**
     * Read when the test instance is created, before the test body changes the field.
     */
    private final String language = com.jess.arms.a.n.a.c;

    @After
    public void restoreLanguage() {
        com.jess.arms.a.n.a.c = language;
    }

    @Test
    public void theWikiOfTheAppLanguageIsShown() {
        com.jess.arms.a.n.a.c = "en";
        // Each activity is built only after its code is written, so it reads that code during
        // setup.
        ChessWikiActivity english = Robolectric.buildActivity(ChessWikiActivity.class).setup().visible().get();
        ShadowLooper.idleMainLooper();
        TabLayout tabs = english.findViewById(R.id.tabLayout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("Basics", tabs.getTabAt(0).getText().toString());
        // The expected text puts a section title and its paragraph on consecutive lines, each
        // ending in a newline.
        assertTrue(screen(english).contains("Rounds\nEach round has a preparation phase and a battle phase.\n"));

        com.jess.arms.a.n.a.c = "id";
        ChessWikiActivity indonesian = Robolectric.buildActivity(ChessWikiActivity.class).setup().visible().get();
        ShadowLooper.idleMainLooper();
        assertEquals("Dasar", ((TabLayout) indonesian.findViewById(R.id.tabLayout)).getTabAt(0).getText().toString());
        assertTrue(screen(indonesian).contains("Ronde\nSetiap ronde punya fase persiapan dan fase pertempuran.\n"));

        // A language without a wiki file of its own reads the English one.
        com.jess.arms.a.n.a.c = "fr";
        ChessWikiActivity french = Robolectric.buildActivity(ChessWikiActivity.class).setup().visible().get();
        ShadowLooper.idleMainLooper();
        assertEquals("Basics", ((TabLayout) french.findViewById(R.id.tabLayout)).getTabAt(0).getText().toString());
    }
}
