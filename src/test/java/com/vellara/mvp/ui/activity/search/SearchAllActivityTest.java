/*
 * Exercises the search screen's three tabs by setting the query text and calling onEditorAction
 * with the search action, as the keyboard would. Results are found by their visible text. inRow
 * climbs from that text to the enclosing row to reach a button in it. A test then checks either
 * the intent the screen started or the change the tap made in the server's seed: follows, likers
 * or reports. The last test shows that a search is kept in the history chips of a later search
 * screen and that deleting the history hides them.
 */
package com.vellara.mvp.ui.activity.search;

import static com.vellara.Screens.findText;
import static com.vellara.Screens.server;
import static com.vellara.Screens.signIn;
import static com.vellara.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.vellara.Screens;
import com.vellara.mobile.R;
import com.vellara.mvp.ui.activity.hero.HeroDetailActivity;
import com.vellara.mvp.ui.activity.library.LibraryActivity;
import com.vellara.mvp.ui.activity.library.VoiceDetailActivity;
import com.vellara.mvp.ui.activity.user.UserHomePageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SearchAllActivityTest {

    /** The search screen on a tab (0 posts, 1 users, 2 heroes), searching for the text. */
    private SearchAllActivity search(int tab, String text) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchAllActivity.class);
        intent.putExtra("extra_tab", tab);
        // The tab comes from the extra_tab extra; setup runs before the query is typed, so the
        // search only starts at onEditorAction.
        SearchAllActivity activity = Robolectric.buildActivity(SearchAllActivity.class, intent).setup().get();
        EditText input = activity.findViewById(R.id.edtSearchInput);
        input.setText(text);
        // The key event is null, as for an editor action sent without a key press.
        activity.onEditorAction(input, EditorInfo.IME_ACTION_SEARCH, null);
        return activity;
    }

    /** The view with this id in the list row that shows the text. */
    private static View inRow(SearchAllActivity activity, String text, int id) {
        View row = findText(activity.getWindow().getDecorView(), text);
        // findViewById also matches the view itself, so the climb stops at the first level that
        // holds the id. The text must be on screen: findText answers null otherwise, and the loop
        // would throw.
        while (row.findViewById(id) == null) {
            row = (View) row.getParent();
        }
        return row.findViewById(id);
    }

    private static void clickInDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        Screens.tap(dialog.findViewById(id));
        // Idling the main looper runs posted work, such as the next dialog opening, before the
        // caller reads the latest dialog.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean reported(int topicId) {
        JsonObject community = server().seed("community");
        // Before any report the seed has no reports array, so this answers false rather than
        // throwing.
        if (!community.has("reports")) {
            return false;
        }
        for (JsonElement report : community.getAsJsonArray("reports")) {
            // The topic id is compared as a string, so it matches whether the seed stores it as a
            // number or as text. Only reports by account 1001 count.
            if (report.getAsJsonObject().get("topic_id").getAsString().equals(String.valueOf(topicId))
                    && report.getAsJsonObject().get("account_id").getAsInt() == 1001) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds a two-number array in the order given, for equality checks against the follows list.
     */
    private static JsonArray pair(int a, int b) {
        JsonArray pair = new JsonArray();
        pair.add(a);
        pair.add(b);
        return pair;
    }

    @Test
    public void searchingUsersListsTheMatchingNames() throws Exception {
        signIn("session-1001");
        SearchAllActivity activity = search(1, "bor");
        // "bor" must bring up Borin but not Aria.
        waitFor(() -> findText(activity.getWindow().getDecorView(), "Borin") != null);
        assertNull(findText(activity.getWindow().getDecorView(), "Aria"));
        // A finger on the name opens the user's page.
        Screens.tap(findText(activity.getWindow().getDecorView(), "Borin"));
        Intent user = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserHomePageActivity.class.getName(), user.getComponent().getClassName());
        // The extra's default is 0, so a missing account id fails the check.
        assertEquals(1002, user.getIntExtra("intent_param_user_account_id", 0));
    }

    @Test
    public void aFoundUserIsFollowed() throws Exception {
        // Follows are served by the mine part's route, kept in the community's follow list.
        signIn("session-1001");
        SearchAllActivity activity = search(1, "cas");
        waitFor(() -> findText(activity.getWindow().getDecorView(), "Cass") != null);
        Screens.tap(inRow(activity, "Cass", R.id.tvFollow));
        // The follow is recorded as the pair (1001, 1003) in this order.
        waitFor(() -> server().seed("community").getAsJsonArray("follows").contains(pair(1001, 1003)));
    }

    @Test
    public void searchingPostsListsTheMatchingTitlesToLikeAndReport() throws Exception {
        signIn("session-1001");
        SearchAllActivity activity = search(0, "patch");
        waitFor(() -> findText(activity.getWindow().getDecorView(), "Season patch notes") != null);
        assertNull(findText(activity.getWindow().getDecorView(), "Best lane for a new tank?"));

        com.vellara.Screens.tap(inRow(activity, "Season patch notes", R.id.llLike));
        // The post is taken by position, as the seed's second topic.
        JsonObject post = server().seed("community").getAsJsonArray("topics").get(1).getAsJsonObject();
        waitFor(() -> post.getAsJsonArray("likers").contains(new com.google.gson.JsonPrimitive(1001)));

        com.vellara.Screens.tap(inRow(activity, "Season patch notes", R.id.llCommMore));
        // The menu is posted, so the looper is idled before its Report entry is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        clickInDialog(R.id.llReport);
        Dialog reasons = ShadowDialog.getLatestDialog();
        // The first reason in the container is picked before Submit.
        Screens.tap(((android.view.ViewGroup) reasons.findViewById(R.id.llReasonContainer)).getChildAt(0));
        clickInDialog(R.id.llSubmit);
        // The report is checked against topic id 2.
        waitFor(() -> reported(2));
    }

    /** Taps the view with this id in the row that shows the text: the screen it opens. */
    private static Intent tapInRow(SearchAllActivity activity, String text, int id) {
        Screens.tap(inRow(activity, text, id));
        // Each tap's intent is popped off the queue, so successive calls each read the screen
        // their own tap opened.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void searchingHeroesListsTheMatchingHero() throws Exception {
        Screens.servedConfig();
        SearchAllActivity activity = search(2, "ard");
        waitFor(() -> findText(activity.getWindow().getDecorView(), "Arden") != null);
        // The row, its voice picture and its wallpaper picture open the hero's detail, voices and wallpapers.
        Intent detail = tapInRow(activity, "Arden", R.id.llHeroContainer);
        assertEquals(HeroDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Each of the three targets must carry hero id 1; the default of 0 catches a missing
        // extra.
        assertEquals(1, detail.getIntExtra("intent_param_hero_id", 0));
        Intent voices = tapInRow(activity, "Arden", R.id.imgVoice);
        assertEquals(VoiceDetailActivity.class.getName(), voices.getComponent().getClassName());
        assertEquals(1, voices.getIntExtra("intent_param_hero_id", 0));
        Intent wallpapers = tapInRow(activity, "Arden", R.id.imgWallpaper);
        assertEquals(LibraryActivity.class.getName(), wallpapers.getComponent().getClassName());
        assertEquals(1, wallpapers.getIntExtra("intent_param_hero_id", 0));
    }

    @Test
    public void deletingTheHistoryClearsItsChips() throws Exception {
        search(0, "patch");
        // The second screen is built with no extras and no query, so the chips it shows can only
        // come from the earlier search.
        SearchAllActivity again = Robolectric.buildActivity(SearchAllActivity.class).setup().get();
        View chips = again.findViewById(R.id.autoFlowLayout);
        assertTrue(chips.isShown() && findText(chips, "patch") != null);
        Screens.tap(again.findViewById(R.id.llHistoryDelete));
        // Delete hides the chip area, which isShown then reports as not shown.
        assertFalse(chips.isShown());
    }
}
