package com.vellara.mvp.ui.activity.hero;

import static com.vellara.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

    @Test
    public void heroCommentsShowTheScoreAndCountFromTheServer() throws Exception {
        CommentsActivity screen = openComments(1);
        TextView count = screen.findViewById(R.id.tvReviewCount);
        waitFor(() -> "(1)".contentEquals(count.getText()));
        assertEquals("(1)", count.getText().toString());
        assertEquals("4.0", ((TextView) screen.findViewById(R.id.tvReviewScore)).getText().toString());
    }

    @Test
    public void aWrittenCommentIsStoredAndThenCounted() throws Exception {
        com.vellara.Screens.signIn("mine-session-1001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditActivity.class);
        intent.putExtra("intent_param_hero_id", 1);
        EditActivity edit = Robolectric.buildActivity(EditActivity.class, intent).setup().get();
        ((RatingBar) edit.findViewById(R.id.ratingBar)).setRating(5);
        ((EditText) edit.findViewById(R.id.editContent)).setText("Great in team fights");
        ((CheckBox) edit.findViewById(R.id.cbShare)).setChecked(false);
        edit.findViewById(R.id.btnSubmit).performClick();
        waitFor(edit::isFinishing);
        assertTrue(edit.isFinishing());

        CommentsActivity screen = openComments(1);
        TextView count = screen.findViewById(R.id.tvReviewCount);
        waitFor(() -> "(2)".contentEquals(count.getText()));
        assertEquals("(2)", count.getText().toString());
    }
}
