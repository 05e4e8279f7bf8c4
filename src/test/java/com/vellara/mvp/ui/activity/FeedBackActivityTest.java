package com.vellara.mvp.ui.activity;

import static com.vellara.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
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
public class FeedBackActivityTest {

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

    private JsonArray feedback() {
        return server.seed("mine").getAsJsonArray("feedback");
    }

    @Test
    public void feedbackIsSentAndTheScreenCloses() throws Exception {
        com.vellara.Screens.signIn("session-1001");
        FeedBackActivity screen = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.etContent)).setText("The map freezes after a match");
        ((EditText) screen.findViewById(R.id.etContact)).setText("aria@example.org");
        screen.findViewById(R.id.tvSubmit).performClick();
        waitFor(screen::isFinishing);

        assertTrue(screen.isFinishing());
        assertEquals(1, feedback().size());
        JsonObject sent = feedback().get(0).getAsJsonObject();
        assertEquals("The map freezes after a match", sent.get("title").getAsString());
        assertEquals(0, sent.get("target_account_id").getAsInt());
    }

    @Test
    public void aReportNamesTheUserAndEmptyTextSendsNothing() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FeedBackActivity.class);
        intent.putExtra("intent_param_target_account_id", "1002");
        FeedBackActivity screen = Robolectric.buildActivity(FeedBackActivity.class, intent).setup().get();
        screen.findViewById(R.id.tvSubmit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, feedback().size());
        assertFalse(screen.isFinishing());

        ((TextView) screen.findViewById(R.id.etContent)).setText("Spam in chat");
        screen.findViewById(R.id.tvSubmit).performClick();
        waitFor(screen::isFinishing);
        assertEquals(1002, feedback().get(0).getAsJsonObject().get("target_account_id").getAsInt());
    }
}
