package com.vellara.app.rtm;

import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.vellara.Screens;
import com.vellara.app.App;
import com.vellara.app.localData.Account2;
import com.vellara.mvp.model.entity.account.Profile;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmClientListener;
import io.agora.rtm.RtmMessage;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Queue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

/** What the chat tests share: chat tokens, the other side's chat client, and the player of account 7. */
public final class ChatPeers {
    private ChatPeers() {
    }

    /** A chat token as /api/chat/token gives it out. */
    public static String chatToken(StandInServer server) throws Exception {
        // The POST carries no body. The reply must be JSON with a data object that holds a token
        // string; any other shape throws here and fails the calling test.
        HttpURLConnection http = (HttpURLConnection) new URL(server.url() + "/api/chat/token").openConnection();
        http.setRequestMethod("POST");
        try (InputStream in = http.getInputStream()) {
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            return JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("data").get("token").getAsString();
        }
    }

    /**
     * Counts the latch down only on success. A failure leaves the latch at one, so the caller's
     * await runs out its time and returns false.
     */
    public static ResultCallback<Void> done(CountDownLatch latch) {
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

    /** Another user's chat client, logged in; what reaches it goes to the inbox as "sender:text" (null: dropped). */
    public static RtmClient peer(StandInServer server, String userId, Queue<String> inbox) throws Exception {
        // Each peer is a client of its own, separate from the app's, and the caller releases it
        // when done, as RtmMessagingTest's tearDown does.
        RtmClient peer = RtmClient.createInstance(App.getApplication(), "app", new RtmClientListener() {
            @Override
            public void onConnectionStateChanged(int state, int reason) {
            }

            @Override
            public void onMessageReceived(RtmMessage message, String peerId) {
                if (inbox != null) {
                    inbox.add(peerId + ":" + message.getText());
                }
            }
        });
        // Login is asynchronous. Waiting up to five seconds on the latch makes a failed or slow
        // login fail here, not later in a send.
        CountDownLatch loggedIn = new CountDownLatch(1);
        peer.login(chatToken(server), userId, done(loggedIn));
        assertTrue(loggedIn.await(5, TimeUnit.SECONDS));
        return peer;
    }

    /** Signed in as account 7 (RTM id user_7) under a session of its own. */
    public static void signInAsSeven(StandInServer server) {
        // Account 7 and the session chat-session-7 are added under the start seed's accounts and
        // sessions, then the session is used to sign in.
        JsonObject start = server.seed("start");
        JsonObject account = new JsonObject();
        account.addProperty("account_id", 7);
        account.addProperty("moba_nick_name", "Seven");
        start.getAsJsonObject("accounts").add("seven", account);
        start.getAsJsonObject("sessions").addProperty("chat-session-7", "seven");
        Screens.signIn("chat-session-7");
        // The local account gets id 7 as well, matching the server's account behind this session.
        Profile profile = new Profile();
        profile.account_id = 7;
        Account2.getInstance(RuntimeEnvironment.getApplication()).updateFromProfile(profile);
    }
}
