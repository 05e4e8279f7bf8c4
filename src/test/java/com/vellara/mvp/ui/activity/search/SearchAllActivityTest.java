package com.vellara.mvp.ui.activity.search;

import static com.vellara.Screens.findText;
import static com.vellara.Screens.server;
import static com.vellara.Screens.signIn;
import static com.vellara.Screens.waitFor;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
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
import com.google.gson.Gson;
import com.vellara.Screens;
import com.vellara.app.localData.ConfigCache;
import com.vellara.app.utils.GeneralUtils;
import com.vellara.mobile.R;
import com.vellara.mvp.model.entity.config.ResHero;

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
        SearchAllActivity activity = Robolectric.buildActivity(SearchAllActivity.class, intent).setup().get();
        EditText input = activity.findViewById(R.id.edtSearchInput);
        input.setText(text);
        activity.onEditorAction(input, EditorInfo.IME_ACTION_SEARCH, null);
        return activity;
    }

    /** The view with this id in the list row that shows the text. */
    private static View inRow(SearchAllActivity activity, String text, int id) {
        View row = findText(activity.getWindow().getDecorView(), text);
        while (row.findViewById(id) == null) {
            row = (View) row.getParent();
        }
        return row.findViewById(id);
    }

    private static void clickInDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        Screens.tap(dialog.findViewById(id));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean reported(int topicId) {
        JsonObject community = server().seed("community");
        if (!community.has("reports")) {
            return false;
        }
        for (JsonElement report : community.getAsJsonArray("reports")) {
            if (report.getAsJsonObject().get("topic_id").getAsString().equals(String.valueOf(topicId))
                    && report.getAsJsonObject().get("account_id").getAsInt() == 1001) {
                return true;
            }
        }
        return false;
    }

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
        waitFor(() -> findText(activity.getWindow().getDecorView(), "Borin") != null);
        assertNull(findText(activity.getWindow().getDecorView(), "Aria"));
    }

    @Test
    public void aFoundUserIsFollowed() throws Exception {
        // Follows are served by the mine part's route, kept in the community's follow list.
        signIn("session-1001");
        SearchAllActivity activity = search(1, "cas");
        waitFor(() -> findText(activity.getWindow().getDecorView(), "Cass") != null);
        Screens.tap(inRow(activity, "Cass", R.id.tvFollow));
        waitFor(() -> server().seed("community").getAsJsonArray("follows").contains(pair(1001, 1003)));
    }

    @Test
    public void searchingPostsListsTheMatchingTitlesToLikeAndReport() throws Exception {
        signIn("session-1001");
        SearchAllActivity activity = search(0, "patch");
        waitFor(() -> findText(activity.getWindow().getDecorView(), "Season patch notes") != null);
        assertNull(findText(activity.getWindow().getDecorView(), "Best lane for a new tank?"));

        com.vellara.Screens.tap(inRow(activity, "Season patch notes", R.id.llLike));
        JsonObject post = server().seed("community").getAsJsonArray("topics").get(1).getAsJsonObject();
        waitFor(() -> post.getAsJsonArray("likers").contains(new com.google.gson.JsonPrimitive(1001)));

        com.vellara.Screens.tap(inRow(activity, "Season patch notes", R.id.llCommMore));
        shadowOf(Looper.getMainLooper()).idle();
        clickInDialog(R.id.llReport);
        Dialog reasons = ShadowDialog.getLatestDialog();
        Screens.tap(((android.view.ViewGroup) reasons.findViewById(R.id.llReasonContainer)).getChildAt(0));
        clickInDialog(R.id.llSubmit);
        waitFor(() -> reported(2));
    }

    @Test
    public void searchingHeroesListsTheMatchingHero() throws Exception {
        // The heroes the main screen saves from the bundled config at start.
        ResHero heroes = new Gson().fromJson(GeneralUtils.readJsonObject("config/config_0_hero.json",
                RuntimeEnvironment.getApplication()).get("data").toString(), ResHero.class);
        ConfigCache.getInstance().saveHeroes(heroes.getHeros(), "config_0_hero");
        SearchAllActivity activity = search(2, "ard");
        waitFor(() -> findText(activity.getWindow().getDecorView(), "Arden") != null);
        assertNotNull(findText(activity.getWindow().getDecorView(), "Arden"));
    }
}
