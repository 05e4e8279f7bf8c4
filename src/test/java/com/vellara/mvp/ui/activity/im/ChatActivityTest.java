package com.vellara.mvp.ui.activity.im;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.vellara.Screens;
import com.vellara.app.App;
import com.vellara.app.localData.Account2;
import com.vellara.app.rtm.RtmManager;
import com.vellara.mobile.R;
import com.vellara.mvp.model.entity.account.Profile;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmClientListener;
import io.agora.rtm.RtmMessage;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

/** The private chat, opened as a conversation row opens it (ChatActivity.start with the peer's RTM id and name). */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {
    private static StandInServer server;
    private RtmClient peer;
    private final LinkedBlockingQueue<String> peerInbox = new LinkedBlockingQueue<>();

    /** The app reads vellara.server once, when App.onCreate builds the network: the server is named before it. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start(0);
        System.setProperty("vellara.server", server.url());
        java.lang.reflect.Field urls = com.vellara.mvp.model.service.ServerUrls.class.getDeclaredField("instance");
        urls.setAccessible(true);
        urls.set(null, null);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void setUp() throws Exception {
        // signed in as account 7 (RTM id user_7) under a session of its own; user_9 is the other side
        com.google.gson.JsonObject start = server.seed("start");
        com.google.gson.JsonObject account = new com.google.gson.JsonObject();
        account.addProperty("account_id", 7);
        account.addProperty("moba_nick_name", "Seven");
        start.getAsJsonObject("accounts").add("seven", account);
        start.getAsJsonObject("sessions").addProperty("chat-session-7", "seven");
        Screens.signIn("chat-session-7");
        Profile profile = new Profile();
        profile.account_id = 7;
        Account2.getInstance(RuntimeEnvironment.getApplication()).updateFromProfile(profile);
        CountDownLatch loggedIn = new CountDownLatch(2);
        RtmManager.init();
        RtmManager.login(chatToken(), done(loggedIn));
        peer = RtmClient.createInstance(App.getApplication(), "app", new RtmClientListener() {
            @Override
            public void onConnectionStateChanged(int state, int reason) {
            }

            @Override
            public void onMessageReceived(RtmMessage message, String peerId) {
                peerInbox.add(peerId + ":" + message.getText());
            }
        });
        peer.login(chatToken(), "user_9", done(loggedIn));
        assertTrue(loggedIn.await(5, TimeUnit.SECONDS));
    }

    @After
    public void tearDown() {
        RtmManager.logout();
        peer.release();
    }

    private static String chatToken() throws Exception {
        java.net.HttpURLConnection http = (java.net.HttpURLConnection) new java.net.URL(server.url() + "/api/chat/token").openConnection();
        http.setRequestMethod("POST");
        try (java.io.InputStream in = http.getInputStream()) {
            String body = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
            return com.google.gson.JsonParser.parseString(body).getAsJsonObject()
                    .getAsJsonObject("data").get("token").getAsString();
        }
    }

    private static ResultCallback<Void> done(CountDownLatch latch) {
        return new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void v) {
                latch.countDown();
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
            }
        };
    }

    @Test
    public void sentMessageIsShownAndReachesThePeer() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class);
        intent.putExtra("isInitToolbar", true);
        intent.putExtra("extra_user_id", "user_9");
        intent.putExtra("extra_user_name", "Nine");
        ChatActivity screen = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        View list = screen.findViewById(R.id.recyclerView);

        ((EditText) screen.findViewById(R.id.editMsg)).setText("hello nine");
        screen.findViewById(R.id.imgSend).performClick();
        Screens.waitFor(() -> Screens.text(list).contains("hello nine\n"));
        String got = peerInbox.poll(5, TimeUnit.SECONDS);
        assertTrue(got, got != null && got.startsWith("user_7:") && got.contains("hello nine"));
    }
}
