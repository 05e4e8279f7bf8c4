package com.vellara.mvp.ui.activity;

import static com.vellara.Screens.server;
import static com.vellara.Screens.tap;
import static com.vellara.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.vellara.mobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {

    /**
     * The array is read anew on each call, so a size taken before a submit can be compared with
     * one taken after it.
     */
    private static JsonArray feedback() {
        return server().seed("mine").getAsJsonArray("feedback");
    }

    private static JsonObject lastSent() {
        return feedback().get(feedback().size() - 1).getAsJsonObject();
    }

    @Test
    public void feedbackIsSentAndTheScreenCloses() throws Exception {
        com.vellara.Screens.signIn("session-1001");
        FeedBackActivity screen = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.etContent)).setText("The map freezes after a match");
        ((EditText) screen.findViewById(R.id.etContact)).setText("aria@example.org");
        tap(screen.findViewById(R.id.tvSubmit));
        // The submit reaches the server asynchronously, so the test waits until the screen
        // finishes before reading what was sent.
        waitFor(screen::isFinishing);

        assertTrue(screen.isFinishing());
        JsonObject sent = lastSent();
        assertEquals("The map freezes after a match", sent.get("title").getAsString());
        // With no target extra in the intent, the sent target account id is 0.
        assertEquals(0, sent.get("target_account_id").getAsInt());
    }

    @Test
    public void aReportNamesTheUserAndEmptyTextSendsNothing() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FeedBackActivity.class);
        // The id is passed as a String extra and reaches the server as the number 1002.
        intent.putExtra("intent_param_target_account_id", "1002");
        FeedBackActivity screen = Robolectric.buildActivity(FeedBackActivity.class, intent).setup().get();
        // The count is taken before the empty submit; an unchanged count afterwards shows that
        // nothing was sent.
        int sent = feedback().size();
        tap(screen.findViewById(R.id.tvSubmit));
        assertEquals(sent, feedback().size());
        assertFalse(screen.isFinishing());

        ((TextView) screen.findViewById(R.id.etContent)).setText("Spam in chat");
        tap(screen.findViewById(R.id.tvSubmit));
        waitFor(screen::isFinishing);
        assertEquals(1002, lastSent().get("target_account_id").getAsInt());
    }
}
