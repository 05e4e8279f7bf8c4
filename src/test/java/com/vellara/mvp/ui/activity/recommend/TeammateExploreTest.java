/*
 * Drives the teammate filter, match and explore screens against the server that Screens.server()
 * answers, as a signed-in player. TeammateConfigActivity keeps its loaded options in the static
 * teammateConfig and its first-choice state in the static firstRun. Both outlive a single test, so
 * firstRun is reset before each test and one test clears teammateConfig itself to force a reload.
 * Tests wait on that static config or on views, tap through Go to the match screen, and then check
 * the server's search seed and the started intents.
 */
package com.vellara.mvp.ui.activity.recommend;

import static com.vellara.Screens.findText;
import static com.vellara.Screens.screen;
import static com.vellara.Screens.server;
import static com.vellara.Screens.signIn;
import static com.vellara.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.vellara.Screens;
import com.vellara.mobile.R;
import com.vellara.mvp.ui.activity.ExploreActivity;
import com.vellara.mvp.ui.activity.user.UserHomePageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Finding teammates (filters, matching, invite) and exploring random players, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class TeammateExploreTest {
    /** A new process's start: the filter screen's first choice opens the match screen (later ones reload it). */
    @Before
    public void firstChoice() {
        // Runs before every test, so no test inherits a later-choice state from an earlier one.
        TeammateConfigActivity.firstRun = true;
    }

    @Test
    public void theChosenFiltersFindMatchingTeammatesAndALikeInvitesOne() throws Exception {
        signIn("session-1001");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), TeammateConfigActivity.class)
                .putExtra("isInitToolbar", true);
        TeammateConfigActivity config = Robolectric.buildActivity(TeammateConfigActivity.class, open).setup().get();
        // The server's last options (ranked games, English) are the starting choice.
        waitFor(() -> TeammateConfigActivity.teammateConfig.gameMode == 2);
        // Below the choices, Go keeps a finger's (48 dp) height.
        View go = config.findViewById(R.id.tvGo);
        // 48 dp in pixels is 48 times the display density, e.g. 96 px at density 2.0. The message
        // shows the measured height.
        assertTrue(go.getHeight() + " px", go.getHeight() >= 48 * go.getResources().getDisplayMetrics().density);
        Screens.tap(go);
        // Go must start the match screen directly; a null intent fails at getComponent.
        Intent next = shadowOf(config).getNextStartedActivity();
        assertEquals(TeammateMatchActivity.class.getName(), next.getComponent().getClassName());

        TeammateMatchActivity match = Robolectric.buildActivity(TeammateMatchActivity.class, next).setup().get();
        waitFor(() -> screen(match).contains("Kestrel"));
        Screens.tap(match.findViewById(R.id.btnTeammateLike));
        // The invite is recorded as this pair in this order. JsonArray.contains compares by
        // equality, so a new array with the same two numbers matches.
        JsonArray invite = new JsonArray();
        invite.add(1001);
        invite.add(2001);
        waitFor(() -> server().seed("search").getAsJsonArray("invites").contains(invite));
        // French speakers, other ranks and classic games do not match; after the one match the list is empty.
        waitFor(() -> match.findViewById(R.id.tvTeammateEmpty).getVisibility() == View.VISIBLE);
        // These checks run after the empty notice shows, so the list has stopped changing.
        assertFalse(screen(match).contains("Lumen"));
        assertFalse(screen(match).contains("Nyx"));
    }

    @Test
    public void theOptionsChosenLastAreOfferedTheNextTime() throws Exception {
        signIn("session-1002");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), TeammateConfigActivity.class)
                .putExtra("isInitToolbar", true);
        TeammateConfigActivity config = Robolectric.buildActivity(TeammateConfigActivity.class, open).setup().get();
        waitFor(() -> TeammateConfigActivity.teammateConfig.gameMode == 2);
        View brawl = findText(config.getWindow().getDecorView(), config.getString(R.string.STRID_game_type_brawl));
        // The brawl label may not be clickable itself, so the climb goes up to the nearest
        // ancestor that has a click listener.
        while (!brawl.hasOnClickListeners()) {
            brawl = (View) brawl.getParent();
        }
        Screens.tap(brawl);
        Screens.tap(config.findViewById(R.id.tvGo));
        TeammateMatchActivity match = Robolectric.buildActivity(TeammateMatchActivity.class,
                shadowOf(config).getNextStartedActivity()).setup().get();
        // Waiting for the empty notice lets the match screen's search finish before the in-memory
        // config is cleared.
        waitFor(() -> match.findViewById(R.id.tvTeammateEmpty).getVisibility() == View.VISIBLE);

        // A new start of the app (no choice in memory): the server offers the brawl games chosen last.
        TeammateConfigActivity.teammateConfig = null;
        // Built with the same intent as before. With teammateConfig null, the options can only
        // come from the server, so game mode 4 shows the brawl choice was stored there.
        Robolectric.buildActivity(TeammateConfigActivity.class, open).setup();
        waitFor(() -> TeammateConfigActivity.teammateConfig.gameMode == 4);
    }

    @Test
    public void explorePlacesRandomPlayersAndATapOpensTheirPage() throws Exception {
        signIn("session-1001");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ExploreActivity.class)
                .putExtra("isInitToolbar", true);
        ExploreActivity explore = Robolectric.buildActivity(ExploreActivity.class, open).setup().get();
        ViewGroup planet = explore.findViewById(R.id.tagCloudView);
        // The child count and the member label update separately, so each is waited for.
        waitFor(() -> planet.getChildCount() == 8);
        waitFor(() -> "8".contentEquals(((TextView) explore.findViewById(R.id.tvMembers)).getText()));

        // A non-zero height shows the cloud has been laid out, so its first child can be tapped.
        assertTrue(planet.getHeight() > 0);
        com.vellara.Screens.tap(planet.getChildAt(0));
        Intent next = shadowOf(explore).getNextStartedActivity();
        assertEquals(UserHomePageActivity.class.getName(), next.getComponent().getClassName());
    }
}
