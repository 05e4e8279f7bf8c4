/*
 * Robolectric tests drive the hero comments screen through taps, as a user would. Each test opens
 * CommentsActivity for one hero id, waits for the server's count or the user's own stars to load,
 * and follows each started screen with HeroesTest.next. Comments are written through the write
 * helper and then checked on a freshly opened list. Signed-in tests use signIn first, and the
 * guest test checks that a dialog appears instead of the editor.
 */
package com.vellara.mvp.ui.activity.hero;

import static com.vellara.Screens.listed;
import static com.vellara.Screens.row;
import static com.vellara.Screens.screen;
import static com.vellara.Screens.signIn;
import static com.vellara.Screens.still;
import static com.vellara.Screens.tap;
import static com.vellara.Screens.waitFor;
import static com.vellara.mvp.ui.activity.hero.HeroesTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.vellara.mobile.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CommentsActivityTest {

    @Before
    public void loadConfig() throws Exception {
        // Runs before every test, so each screen finds the hero config as the app loads it from
        // the server.
        HeroesTest.saveHeroConfig();
    }

    private CommentsActivity openComments(int heroId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentsActivity.class);
        // The hero id travels under this extra key, the same key HeroesTest reads back from a
        // started HeroDetailActivity's intent.
        intent.putExtra("intent_param_hero_id", heroId);
        // setup() runs the lifecycle through to a visible, resumed activity, so its views exist
        // and its loading has begun when the test receives it.
        return Robolectric.buildActivity(CommentsActivity.class, intent).setup().get();
    }

    /** Writes (or rewrites) the signed-in user's comment in the editor and sends it. */
    private static void write(EditActivity edit, float stars, String text) throws Exception {
        ((RatingBar) edit.findViewById(R.id.ratingBar)).setRating(stars);
        ((EditText) edit.findViewById(R.id.editContent)).setText(text);
        ((CheckBox) edit.findViewById(R.id.cbShare)).setChecked(false);
        // The tap sends what the editor holds, with rating, text and the unchecked share box set
        // above it.
        tap(edit.findViewById(R.id.btnSubmit));
        // Returns only once the editor is finishing, so callers can reopen the list after the send
        // has been handled.
        waitFor(edit::isFinishing);
    }

    @Test
    public void heroCommentsShowTheScoreAndCountFromTheServer() throws Exception {
        CommentsActivity screen = openComments(1);
        TextView count = screen.findViewById(R.id.tvReviewCount);
        // The count arrives after the activity is set up, so the test polls for it before
        // asserting; "(1)" is hero 1's single comment in the served data.
        waitFor(() -> "(1)".contentEquals(count.getText()));
        assertEquals("(1)", count.getText().toString());
        assertEquals("4.0", ((TextView) screen.findViewById(R.id.tvReviewScore)).getText().toString());
        // Below the score, a finger on the middle of the comment's row opens the comment.
        View root = screen.getWindow().getDecorView();
        // The row is looked up by its comment text within the whole window, and the tap lands on
        // it there.
        tap(root, () -> row(root, "Strong in the early game."));
        assertTrue(screen(next(screen, CommentActivity.class)).contains("Strong in the early game."));
    }

    @Test
    public void aWrittenCommentIsStoredThenCountedAndListed() throws Exception {
        // Dalia (4) has no comments yet (Arden's one is counted above).
        signIn("session-1001");
        CommentsActivity comments = openComments(4);
        // Waiting for "(0)" makes sure the list has loaded before the write row is tapped.
        waitFor(() -> "(0)".contentEquals(((TextView) comments.findViewById(R.id.tvReviewCount)).getText()));
        tap(comments.findViewById(R.id.layoutMyComment));
        write(next(comments, EditActivity.class), 5, "Great in team fights");

        // A new activity is opened instead of reusing the first one, so the count and rows come
        // from a fresh load that includes the stored comment.
        CommentsActivity screen = openComments(4);
        TextView count = screen.findViewById(R.id.tvReviewCount);
        waitFor(() -> "(1)".contentEquals(count.getText()));
        assertEquals("(1)", count.getText().toString());
        waitFor(() -> listed(screen, "Great in team fights"));
        // under its author's name
        assertTrue(listed(screen, "Aria"));
    }

    @Test
    public void theOwnCommentOpensAndIsEditedWithANewScore() throws Exception {
        signIn("session-1001");
        CommentsActivity comments = openComments(2);
        tap(comments.findViewById(R.id.layoutMyComment));
        write(next(comments, EditActivity.class), 2, "Weak late game");

        CommentsActivity again = openComments(2);
        // The row shows the user's own comment once it has loaded (its stars).
        waitFor(() -> ((RatingBar) again.findViewById(R.id.ratingBarMy)).getRating() > 0);
        tap(again.findViewById(R.id.layoutMyComment));
        CommentActivity one = next(again, CommentActivity.class);
        assertTrue(screen(one).contains("Weak late game"));

        // The editor opened from the comment is filled with the stored text, which the next
        // assertion checks before it is overwritten.
        tap(one.findViewById(R.id.btnEdit));
        EditActivity edit = next(one, EditActivity.class);
        assertEquals("Weak late game", ((EditText) edit.findViewById(R.id.editContent)).getText().toString());
        write(edit, 4, "Fine once farmed");
        // The open comment follows the edit; the list shows the new text and score (4 stars: 8 of 10).
        waitFor(() -> screen(one).contains("Fine once farmed"));
        CommentsActivity list = openComments(2);
        // The score is polled because the new list loads it after opening.
        waitFor(() -> "8.0".contentEquals(((TextView) list.findViewById(R.id.tvReviewScore)).getText()));
        waitFor(() -> listed(list, "Fine once farmed"));
    }

    @Test
    public void theOwnCommentCanBeDeleted() throws Exception {
        signIn("session-1001");
        CommentsActivity comments = openComments(3);
        tap(comments.findViewById(R.id.layoutMyComment));
        write(next(comments, EditActivity.class), 3, "Hard to land the combo");

        CommentsActivity again = openComments(3);
        // The row shows the user's own comment once it has loaded (its stars).
        waitFor(() -> ((RatingBar) again.findViewById(R.id.ratingBarMy)).getRating() > 0);
        tap(again.findViewById(R.id.layoutMyComment));
        CommentActivity one = next(again, CommentActivity.class);
        tap(one.findViewById(R.id.btnDelete));
        // The comment screen finishes once the delete is done, so the list below is opened only
        // after that.
        waitFor(one::isFinishing);

        CommentsActivity list = openComments(3);
        waitFor(() -> "(0)".contentEquals(((TextView) list.findViewById(R.id.tvReviewCount)).getText()));
        // The text check runs after the count shows "(0)", so the absence is not just a list still
        // loading.
        assertFalse(listed(list, "Hard to land the combo"));
    }

    @Test
    public void deletingTheOnlyCommentLowersTheOpenListsCountToNone() throws Exception {
        signIn("session-1001");
        CommentsActivity comments = openComments(5);
        waitFor(() -> "(0)".contentEquals(((TextView) comments.findViewById(R.id.tvReviewCount)).getText()));
        tap(comments.findViewById(R.id.layoutMyComment));
        write(next(comments, EditActivity.class), 4, "Good at range");

        CommentsActivity again = openComments(5);
        TextView count = again.findViewById(R.id.tvReviewCount);
        // This count view belongs to the list that stays open behind the comment screen, and it is
        // checked again after the delete.
        waitFor(() -> "(1)".contentEquals(count.getText()));
        waitFor(() -> ((RatingBar) again.findViewById(R.id.ratingBarMy)).getRating() > 0);
        tap(again.findViewById(R.id.layoutMyComment));
        CommentActivity one = next(again, CommentActivity.class);
        tap(one.findViewById(R.id.btnDelete));
        waitFor(one::isFinishing);
        // The open list drops to "(0)" without being reopened, which is what this test relies on.
        waitFor(() -> "(0)".contentEquals(count.getText()));
    }

    @Test
    public void aGuestWhoTapsWriteIsAskedToSignIn() throws Exception {
        CommentsActivity comments = openComments(1);
        tap(comments.findViewById(R.id.layoutMyComment));
        // No started activity means the tap did not open the editor for a guest.
        assertNull(shadowOf(comments).getNextStartedActivity());
        // The sign-in question (a dialog) is shown instead.
        waitFor(() -> comments.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof com.vellara.app.utils.CommonDialog));
    }
}
