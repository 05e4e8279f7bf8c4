/*
 * Hosts the home tab fragment in a bare AppCompatActivity and taps its rank entry, then checks the
 * leaderboard screens against the server's seeded heroes data. It reuses HeroesTest's next, which
 * builds the last started screen, and its tap, which climbs to the nearest clickable view. One
 * test adds a player to the shared seed and removes it in a finally block, so other tests still
 * see the seed as it was.
 */
package com.vellara.mvp.ui.activity.hero;

import static com.vellara.Screens.listed;
import static com.vellara.Screens.screen;
import static com.vellara.Screens.server;
import static com.vellara.Screens.waitFor;
import static com.vellara.mvp.ui.activity.hero.HeroesTest.next;
import static com.vellara.mvp.ui.activity.hero.HeroesTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.vellara.mobile.R;
import com.vellara.mvp.ui.fragment.TabMainFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The leaderboards from the home grid (hero ranks, top players), the top players of one hero, the hero rank screen. */
@RunWith(RobolectricTestRunner.class)
public class LeaderboardTest {

    @Before
    public void loadConfig() throws Exception {
        // Runs before each test, so every screen here starts with the same served hero config as
        // in HeroesTest.
        HeroesTest.saveHeroConfig();
    }

    private LeaderboardActivity openLeaderboardFromHome() {
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Set before the fragment is added, so its views inflate with the app theme.
        home.setTheme(R.style.AppTheme);
        TabMainFragment tab = new TabMainFragment();
        // commitNow adds the fragment at once, so its view exists for the findViewById just below.
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        com.vellara.Screens.tap(tab.getView().findViewById(R.id.llEnterRank));
        return next(home, LeaderboardActivity.class);
    }

    @Test
    public void heroRanksListTheServersHeroesAndATapOpensTheHero() throws Exception {
        LeaderboardActivity board = openLeaderboardFromHome();
        waitFor(() -> listed(board, "Corvin"));
        assertTrue(listed(board, "Brisa"));
        // Searching only the hero rank fragment's view keeps another "Brisa" elsewhere on the
        // screen from being tapped.
        tap(board.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.vellara.mvp.ui.fragment.rank.HrRankFragment).findFirst().get().getView(), "Brisa");
        // The opened detail must carry Brisa's hero id, 2.
        assertEquals(2, next(board, HeroDetailActivity.class).getIntent().getIntExtra("intent_param_hero_id", 0));
    }

    @Test
    public void playerRanksShowEachHerosTopPlayersAndAHeroOpensItsFullRank() throws Exception {
        LeaderboardActivity board = openLeaderboardFromHome();
        // Switches to the players page by its tab label.
        com.vellara.Screens.tab(board.findViewById(R.id.tabLayout), "Players");
        waitFor(() -> listed(board, "Tamsin"));
        // Arden's card, the first of the rank list (the hero strip above it shows heroes too).
        androidx.recyclerview.widget.RecyclerView ranks = board.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.vellara.mvp.ui.fragment.rank.PrRankFragment).findFirst().get()
                .getView().findViewById(R.id.swipe_target);
        ranks.scrollToPosition(0);
        // Idling lays out the first card after the scroll, so the tap below can find it.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        // Scoped to the rank list, so the hero strip's "Arden" is not the one tapped.
        tap(ranks, "Arden");
        HpRankActivity top = next(board, HpRankActivity.class);
        waitFor(() -> listed(top, "Marlo"));
        assertTrue(listed(top, "Quill"));
        // Tamsin shows on the leaderboard but not among Arden's own top players.
        assertFalse(screen(top).contains("Tamsin"));
    }

    @Test
    public void heroRankScreenShowsTheRanksOfAllOrOfEliteGames() throws Exception {
        HeroRankActivity ranks = Robolectric.buildActivity(HeroRankActivity.class).setup().get();
        // Brisa's popularity: 12.4% of all games, 4.35% of elite games.
        waitFor(() -> listed(ranks, "12.4%"));
        // The first tab's page (the other tabs keep their own lists of all games).
        android.view.View page = ((ViewPager) ranks.findViewById(R.id.viewPager)).getChildAt(0);
        // Only the first page's elite button is tapped, since the other pages keep their lists of
        // all games.
        com.vellara.Screens.tap(page.findViewById(R.id.rbElite));
        waitFor(() -> listed(ranks, "4.35%"));
        // The page no longer showing Brisa's all-games value shows the list was replaced, not
        // added to.
        assertFalse(com.vellara.Screens.text(page).contains("12.4%"));
    }

    @Test
    public void aHerosTopPlayerWithoutEmblemsIsListed() throws Exception {
        JsonArray players = server().seed("heroes").getAsJsonArray("top_players");
        // Wren has no emblem fields at all, unlike the seeded players.
        JsonObject wren = JsonParser.parseString("{\"hero_id\": 1, \"Rank\": 3, \"Power\": 14000, \"Player\": {"
                + "\"role_id\": 70009, \"name\": \"Wren\", \"zoneid\": 1001, \"level\": 80, \"rank_level\": 110,"
                + " \"face_id\": 1, \"face_path\": \"\", \"nation\": 1, \"gender\": 1, \"face_border_id\": 0}}").getAsJsonObject();
        players.add(wren);
        try {
            // The extras match those the app's own openers give HpRankActivity: a toolbar and
            // Arden's hero id, 1.
            Intent open = new Intent(RuntimeEnvironment.getApplication(), HpRankActivity.class)
                    .putExtra("isInitToolbar", true).putExtra("intent_param_hero_id", 1);
            HpRankActivity top = Robolectric.buildActivity(HpRankActivity.class, open).setup().get();
            waitFor(() -> listed(top, "Wren"));
            // Quill still being listed shows that the player without emblems did not stop the rest
            // of the list.
            assertTrue(listed(top, "Quill"));
        } finally {
            // Restores the shared seed even when an assertion fails.
            players.remove(wren);
        }
    }
}
