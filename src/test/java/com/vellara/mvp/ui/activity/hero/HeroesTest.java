package com.vellara.mvp.ui.activity.hero;

import static com.vellara.Screens.findText;
import static com.vellara.Screens.listed;
import static com.vellara.Screens.screen;
import static com.vellara.Screens.server;
import static com.vellara.Screens.signIn;
import static com.vellara.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.vellara.mobile.R;
import com.vellara.mvp.ui.fragment.TabMainFragment;
import com.vellara.mvp.ui.fragment.TabMineFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The hero list from the home grid, hero search, and the hero detail page with its back story and skins. */
@RunWith(RobolectricTestRunner.class)
public class HeroesTest {

    @Before
    public void loadConfig() throws Exception {
        saveHeroConfig();
    }

    /** The hero config as the app loads it from the server. */
    static void saveHeroConfig() throws Exception {
        com.vellara.Screens.servedConfig();
    }

    /** Builds the activity that the screen started last, with the intent the screen built. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Taps what shows the text, as a user does. */
    static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    static void tap(android.view.View root, String text) {
        TextView view = findText(root, text);
        android.view.View item = view;
        // The nearest view around the text that reacts to a tap (a list row or a part of it).
        while (!item.hasOnClickListeners() && item.getParent() instanceof android.view.View) {
            item = (android.view.View) item.getParent();
        }
        com.vellara.Screens.tap(item);
    }

    /** Hero detail, opened with the intent its openers build (HeroDetailActivity.start). */
    static HeroDetailActivity openDetail(int heroId) {
        Activity opener = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HeroDetailActivity.start(opener, heroId);
        return next(opener, HeroDetailActivity.class);
    }

    private Hero2Activity openHeroListFromHome() throws Exception {
        return next(tapHeroesOnHome(), Hero2Activity.class);
    }

    /** The home tab with its heroes entry tapped. */
    private static AppCompatActivity tapHeroesOnHome() {
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        home.setTheme(R.style.AppTheme);
        TabMainFragment tab = new TabMainFragment();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        com.vellara.Screens.tap(tab.getView().findViewById(R.id.llEnterHero));
        return home;
    }

    @Test
    public void heroListShowsFreeAndAllHeroesAndATapOpensTheHero() throws Exception {
        Hero2Activity list = openHeroListFromHome();
        // The weekly free heroes of zone 1001 come from the server: Brisa, Edrik, Galen.
        waitFor(() -> screen(list).contains("Edrik"));
        assertTrue(listed(list, "Arden"));
        tap(list, "Arden");
        HeroDetailActivity detail = next(list, HeroDetailActivity.class);
        assertEquals(1, detail.getIntent().getIntExtra("intent_param_hero_id", 0));
    }

    @Test
    public void aHeroTypeTellsTheListTheRowsItDropsAndAddsBack() throws Exception {
        Hero2Activity list = openHeroListFromHome();
        waitFor(() -> screen(list).contains("Edrik"));
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        int[] told = toldRows(rows);
        // Fighter: Galen, Arden and Solenne of the nine heroes.
        tap(list, "Fighter");
        waitFor(() -> screen(list).contains("Solenne") && !screen(list).contains("Hesper"));
        assertEquals(rows.getAdapter().getItemCount(), told[0]);
        // Tank: Edrik alone of the nine heroes, a type of one row.
        tap(list, "Tank");
        waitFor(() -> !screen(list).contains("Solenne"));
        assertEquals(rows.getAdapter().getItemCount(), told[0]);
        tap(list, "Hero all");
        waitFor(() -> screen(list).contains("Hesper"));
        assertEquals(rows.getAdapter().getItemCount(), told[0]);
    }

    @Test
    public void moreThanTenFreeHeroesShowTenAndTheToggleShowsTheRest() throws Exception {
        JsonObject zones = server().seed("heroes").getAsJsonObject("free_heroes");
        JsonElement three = zones.get("1001");
        // Twelve free heroes this week: the nine and three of them again.
        zones.add("1001", new Gson().toJsonTree(new int[] {1, 2, 3, 4, 5, 6, 7, 8, 9, 1, 2, 3}));
        try {
            // Counted from the list's creation, before the free heroes come.
            ActivityController<Hero2Activity> opening = Robolectric.buildActivity(Hero2Activity.class,
                    shadowOf(tapHeroesOnHome()).getNextStartedActivity()).create();
            RecyclerView rows = opening.get().findViewById(R.id.recyclerView);
            int[] told = toldRows(rows);
            opening.start().postCreate(null).resume().visible();
            // The title, ten free heroes, the toggle, the type tags and the nine heroes.
            waitFor(() -> rows.getAdapter().getItemCount() == 22);
            assertEquals(22, told[0]);
            // Back up to the free heroes, as the list may have kept its place below them.
            rows.scrollToPosition(0);
            android.view.View root = rows.getRootView();
            com.vellara.Screens.tap(root, () -> root.findViewById(R.id.imgToggle));
            waitFor(() -> rows.getAdapter().getItemCount() == 24);
            assertEquals(24, told[0]);
        } finally {
            zones.add("1001", three);
        }
    }

    /** The rows the list holds by what the adapter tells it from now on. */
    private static int[] toldRows(RecyclerView rows) {
        int[] told = {rows.getAdapter().getItemCount()};
        rows.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                told[0] += count;
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                told[0] -= count;
            }
        });
        return told;
    }

    @Test
    public void searchFindsHeroesByTheTypedLetters() throws Exception {
        Hero2Activity list = openHeroListFromHome();
        waitFor(() -> list.findViewById(R.id.action_menu_search) != null);
        com.vellara.Screens.tap(list.findViewById(R.id.action_menu_search));
        SearchActivity search = next(list, SearchActivity.class);
        ((EditText) search.findViewById(R.id.editSearch)).setText("corv");
        waitFor(() -> screen(search).contains("Corvin"));
        assertFalse(screen(search).contains("Arden"));
        tap(search, "Corvin");
        assertEquals(3, next(search, HeroDetailActivity.class).getIntent().getIntExtra("intent_param_hero_id", 0));
    }

    @Test
    public void heroDetailShowsTheServersSkinsAndComments() throws Exception {
        HeroDetailActivity detail = openDetail(1);
        waitFor(() -> listed(detail, "Arden Classic"));
        waitFor(() -> listed(detail, "Strong in the early game."));
        // A finger on the middle of the review row's comment opens the comment.
        android.view.View root = detail.getWindow().getDecorView();
        com.vellara.Screens.tap(root, () -> listed(detail, "Strong in the early game.") ? root.findViewById(R.id.commentItemView) : null);
        assertTrue(screen(next(detail, CommentActivity.class)).contains("Strong in the early game."));
        assertTrue(listed(detail, "1 Review"));
        // The top player, with the talents of the emblem they use.
        assertTrue(listed(detail, "Quill"));
    }

    @Test
    public void heroDetailShowsEachOfThreeAttributesWhenOpened() throws Exception {
        HeroDetailActivity detail = openDetail(1);
        android.view.View root = detail.getWindow().getDecorView();
        waitFor(() -> listed(detail, "Toggle"));
        com.vellara.Screens.tap(root, () -> listed(detail, "Toggle") ? root.findViewById(R.id.layoutToggle) : null);
        // Arden's three attributes: HP 2440, Physical Attack 111, Movement Speed 250.
        waitFor(() -> screen(detail).contains("Movement Speed"));
        assertTrue(screen(detail).contains("Physical Attack"));
        assertTrue(screen(detail).contains("2440"));
    }

    @Test
    public void backStoryOpensFromTheDetailHeader() throws Exception {
        HeroDetailActivity detail = openDetail(1);
        android.view.View root = detail.getWindow().getDecorView();
        com.vellara.Screens.tap(root, () -> detail.findViewById(R.id.tvBIO));
        BackStoryActivity story = next(detail, BackStoryActivity.class);
        assertTrue(screen(story).contains("Arden is a hero of the land."));
    }

    @Test
    public void tappingASkinOpensTheSkinGalleryOnIt() throws Exception {
        HeroDetailActivity detail = openDetail(1);
        waitFor(() -> listed(detail, "Arden Classic"));
        // The skins are a row of their own: swipe it on to the second skin.
        android.view.View skin = findText(detail.getWindow().getDecorView(), "Arden Classic");
        while (!(skin.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            skin = (android.view.View) skin.getParent();
        }
        ((androidx.recyclerview.widget.RecyclerView) skin.getParent()).scrollToPosition(1);
        waitFor(() -> findText(detail.getWindow().getDecorView(), "Arden Frost") != null);
        tap(detail, "Arden Frost");
        HeroSkinsActivity skins = next(detail, HeroSkinsActivity.class);
        TextView name = skins.findViewById(R.id.tvSkinName);
        waitFor(() -> "Arden Frost".contentEquals(name.getText()));
        assertEquals("Arden Frost", name.getText().toString());
    }

    @Test
    public void aFollowedHeroShowsInTheFavouritesOfTheMeTab() throws Exception {
        // Signed in by the game (the favourite button shows with the game role's key too).
        signIn("session-1001");
        com.jess.arms.e.j.a(org.robolectric.RuntimeEnvironment.getApplication()).a("sp_ml_session_key", "ml-1001");
        HeroDetailActivity detail = openDetail(3);
        waitFor(() -> listed(detail, "Corvin Classic"));
        waitFor(() -> detail.findViewById(R.id.action_menu_favorite) != null);
        com.vellara.Screens.tap(detail.findViewById(R.id.action_menu_favorite));
        waitFor(() -> detail.getString(R.string.STRID_success).equals(ShadowToast.getTextOfLatestToast()));

        AppCompatActivity me = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        me.setTheme(R.style.AppTheme);
        TabMineFragment tab = new TabMineFragment();
        me.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        com.vellara.Screens.tap(tab.getView().findViewById(R.id.llFavorite));
        HeroFavoriteActivity favorites = next(me, HeroFavoriteActivity.class);
        waitFor(() -> listed(favorites, "Corvin"));
        assertFalse(screen(favorites).contains("Arden"));
        // Its rates in percent, as the row shows them (Corvin is used in 6.40% of games).
        assertTrue(listed(favorites, "Popularity: 6%"));
    }
}
