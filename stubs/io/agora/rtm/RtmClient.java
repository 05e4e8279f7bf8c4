// Stand-in for Agora RTM's RtmClient (the messaging service cannot be had): logs a user in to the stand-in
// server's relay (stubs/server/RtmRoutes), sends peer messages through it, and polls it on a background thread
// for the user's peer and channel messages. The server is found through the system property vellara.server
// (the setting ServerUrls reads). Callbacks run on worker threads, as with the real SDK.
package io.agora.rtm;

import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RtmClient {
    private static final long POLL_INTERVAL_MS = 100;

    private final RtmClientListener listener;
    private final ExecutorService worker = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "rtm-worker");
        thread.setDaemon(true);
        return thread;
    });
    private final Map<String, RtmChannel> channels = new ConcurrentHashMap<>();
    private volatile String userId;
    private volatile Thread poller;

    private RtmClient(RtmClientListener listener) {
        this.listener = listener;
    }

    public static RtmClient createInstance(Context context, String appId, RtmClientListener listener) {
        // The context and the app id are ignored and nothing is checked here, whereas the real SDK
        // initialises itself for that app id.
        return new RtmClient(listener);
    }

    public void login(String token, String userId, ResultCallback<Void> callback) {
        run(() -> {
            call("/rtm/login", "uid", userId, "token", token);
            this.userId = userId;
            startPolling(userId);
            // Only the connected state is reported, straight after the relay accepts the login;
            // the real SDK reports connecting first and then connected.
            listener.onConnectionStateChanged(RtmStatusCode.ConnectionState.CONNECTION_STATE_CONNECTED,
                    RtmStatusCode.ConnectionChangeReason.CONNECTION_CHANGE_REASON_LOGIN_SUCCESS);
            return null;
        }, callback);
    }

    public void logout(ResultCallback<Void> callback) {
        run(() -> {
            String uid = userId;
            userId = null;
            poller = null;
            channels.clear();
            if (uid != null) {
                call("/rtm/logout", "uid", uid);
            }
            listener.onConnectionStateChanged(RtmStatusCode.ConnectionState.CONNECTION_STATE_DISCONNECTED,
                    RtmStatusCode.ConnectionChangeReason.CONNECTION_CHANGE_REASON_LOGOUT);
            return null;
        }, callback);
    }

    public RtmMessage createMessage() {
        return new RtmMessage();
    }

    public void sendMessageToPeer(String peerId, RtmMessage message, ResultCallback<Void> callback) {
        run(() -> {
            call("/rtm/send", "uid", requireLogin(), "to", peerId, "text", message.getText());
            return null;
        }, callback);
    }

    public RtmChannel createChannel(String channelId, RtmChannelListener channelListener) {
        RtmChannel channel = new RtmChannel(this, channelId, channelListener);
        channels.put(channelId, channel);
        return channel;
    }

    public void release() {
        poller = null;
        userId = null;
        channels.clear();
        worker.shutdown();
    }

    void forget(RtmChannel channel) {
        channels.remove(channel.getId(), channel);
    }

    String requireLogin() {
        String uid = userId;
        if (uid == null) {
            throw new IllegalStateException("not logged in");
        }
        return uid;
    }

    /** Runs a call on the worker thread and answers the callback there. */
    <T> void run(Call<T> work, ResultCallback<T> callback) {
        worker.execute(() -> {
            T result;
            try {
                result = work.call();
            } catch (Exception e) {
                if (callback != null) {
                    // Every failure carries code 1 and the exception's message, whereas the real
                    // SDK gives a code specific to the call and its cause.
                    callback.onFailure(new ErrorInfo(1, String.valueOf(e.getMessage())));
                }
                return;
            }
            if (callback != null) {
                callback.onSuccess(result);
            }
        });
    }

    interface Call<T> {
        T call() throws Exception;
    }

    private void startPolling(String uid) {
        Thread thread = new Thread(() -> poll(uid), "rtm-poll-" + uid);
        thread.setDaemon(true);
        poller = thread;
        thread.start();
    }

    private void poll(String uid) {
        while (poller == Thread.currentThread()) {
            try {
                // A relay that stops answering changes no connection state here, since the failure
                // is swallowed and retried, while the real SDK tells the listener it is
                // reconnecting.
                JsonElement events = call("/rtm/poll", "uid", uid);
                if (poller != Thread.currentThread()) {
                    return;
                }
                for (JsonElement element : (JsonArray) events) {
                    deliver(element.getAsJsonObject());
                }
            } catch (IOException | RuntimeException e) {
                // the server is not answering: try again at the next round
            }
            try {
                Thread.sleep(POLL_INTERVAL_MS);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private void deliver(JsonObject event) {
        String kind = event.get("kind").getAsString();
        String from = event.get("from").getAsString();
        if ("peer".equals(kind)) {
            listener.onMessageReceived(RtmMessage.received(event.get("text").getAsString(),
                    event.get("ts").getAsLong(), event.get("offline").getAsBoolean()), from);
            return;
        }
        String channelId = event.get("channel").getAsString();
        RtmChannel channel = channels.get(channelId);
        if (channel != null) {
            channel.deliver(kind, from, event);
        }
    }

    /** Posts a form to the stand-in server and returns the data of its answer. */
    JsonElement call(String path, String... fields) throws IOException {
        String server = System.getProperty("vellara.server", "http://server.example:9001");
        Map<String, String> form = new LinkedHashMap<>();
        for (int i = 0; i + 1 < fields.length; i += 2) {
            form.put(fields[i], fields[i + 1] == null ? "" : fields[i + 1]);
        }
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> field : form.entrySet()) {
            if (body.length() > 0) {
                body.append('&');
            }
            body.append(URLEncoder.encode(field.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(field.getValue(), "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(server + path).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(10000);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            int status = connection.getResponseCode();
            if (status != 200) {
                throw new IOException(path + ": HTTP " + status);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    bytes.write(buffer, 0, n);
                }
                JsonObject answer = JsonParser.parseString(bytes.toString("UTF-8")).getAsJsonObject();
                return answer.get("data");
            }
        } finally {
            connection.disconnect();
        }
    }
}
