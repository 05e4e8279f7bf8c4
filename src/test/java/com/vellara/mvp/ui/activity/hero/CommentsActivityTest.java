package com.vellara.mvp.ui.activity.hero;

import static com.vellara.Screens.listed;
import static com.vellara.Screens.screen;
import static com.vellara.Screens.signIn;
import static com.vellara.Screens.waitFor;
import static com.vellara.mvp.ui.activity.hero.HeroesTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.vellara.mobile.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class CommentsActivityTest {

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start(0);
        System.setProperty("vellara.server", server.url());
        // The app reads vellara.server once per process, before this test's server exists: send its requests here.
        me.jessyan.retrofiturlmanager.RetrofitUrlManager.getInstance().setGlobalDomain(server.url());
        HeroesTest.saveHeroConfig();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private CommentsActivity openComments(int heroId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentsActivity.class);
        intent.putExtra("intent_param_hero_id", heroId);
        return Robolectric.buildActivity(CommentsActivity.class, intent).setup().get();
    }

    /** Writes (or rewrites) the signed-in user's comment in the editor and sends it. */
    private static void write(EditActivity edit, float stars, String text) throws Exception {
        ((RatingBar) edit.findViewById(R.id.ratingBar)).setRating(stars);
        ((EditText) edit.findViewById(R.id.editContent)).setText(text);
        ((CheckBox) edit.findViewById(R.id.cbShare)).setChecked(false);
        edit.findViewById(R.id.btnSubmit).performClick();
        waitFor(edit::isFinishing);
    }

    @Test
    public void heroCommentsShowTheScoreAndCountFromTheServer() throws Exception {
        CommentsActivity screen = openComments(1);
        TextView count = screen.findViewById(R.id.tvReviewCount);
        waitFor(() -> "(1)".contentEquals(count.getText()));
        assertEquals("(1)", count.getText().toString());
        assertEquals("4.0", ((TextView) screen.findViewById(R.id.tvReviewScore)).getText().toString());
    }

    @Test
    public void aWrittenCommentIsStoredThenCountedAndListed() throws Exception {
        signIn("session-1001");
        CommentsActivity comments = openComments(1);
        waitFor(() -> "(1)".contentEquals(((TextView) comments.findViewById(R.id.tvReviewCount)).getText()));
        comments.findViewById(R.id.layoutMyComment).performClick();
        write(next(comments, EditActivity.class), 5, "Great in team fights");

        CommentsActivity screen = openComments(1);
        TextView count = screen.findViewById(R.id.tvReviewCount);
        waitFor(() -> "(2)".contentEquals(count.getText()));
        assertEquals("(2)", count.getText().toString());
        waitFor(() -> listed(screen, "Great in team fights"));
        // under its author's name
        assertTrue(listed(screen, "Aria"));
    }

    @Test
    public void theOwnCommentOpensAndIsEditedWithANewScore() throws Exception {
        signIn("session-1001");
        CommentsActivity comments = openComments(2);
        comments.findViewById(R.id.layoutMyComment).performClick();
        write(next(comments, EditActivity.class), 2, "Weak late game");

        CommentsActivity again = openComments(2);
        // The row shows the user's own comment once it has loaded (its stars).
        waitFor(() -> ((RatingBar) again.findViewById(R.id.ratingBarMy)).getRating() > 0);
        again.findViewById(R.id.layoutMyComment).performClick();
        CommentActivity one = next(again, CommentActivity.class);
        assertTrue(screen(one).contains("Weak late game"));

        one.findViewById(R.id.btnEdit).performClick();
        EditActivity edit = next(one, EditActivity.class);
        assertEquals("Weak late game", ((EditText) edit.findViewById(R.id.editContent)).getText().toString());
        write(edit, 4, "Fine once farmed");
        // The open comment follows the edit; the list shows the new text and score (4 stars: 8 of 10).
        waitFor(() -> screen(one).contains("Fine once farmed"));
        CommentsActivity list = openComments(2);
        waitFor(() -> "8.0".contentEquals(((TextView) list.findViewById(R.id.tvReviewScore)).getText()));
        waitFor(() -> listed(list, "Fine once farmed"));
    }

    @Test
    public void theOwnCommentCanBeDeleted() throws Exception {
        signIn("session-1001");
        CommentsActivity comments = openComments(3);
        comments.findViewById(R.id.layoutMyComment).performClick();
        write(next(comments, EditActivity.class), 3, "Hard to land the combo");

        CommentsActivity again = openComments(3);
        // The row shows the user's own comment once it has loaded (its stars).
        waitFor(() -> ((RatingBar) again.findViewById(R.id.ratingBarMy)).getRating() > 0);
        again.findViewById(R.id.layoutMyComment).performClick();
        CommentActivity one = next(again, CommentActivity.class);
        one.findViewById(R.id.btnDelete).performClick();
        waitFor(one::isFinishing);

        CommentsActivity list = openComments(3);
        waitFor(() -> "(0)".contentEquals(((TextView) list.findViewById(R.id.tvReviewCount)).getText()));
        assertFalse(listed(list, "Hard to land the combo"));
    }

    @Test
    public void aGuestWhoTapsWriteIsAskedToSignIn() throws Exception {
        CommentsActivity comments = openComments(1);
        comments.findViewById(R.id.layoutMyComment).performClick();
        assertNull(shadowOf(comments).getNextStartedActivity());
        // The sign-in question (a dialog) is shown instead.
        waitFor(() -> comments.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof com.vellara.app.utils.CommonDialog));
    }
}
