package com.miraro.chatbot.mqtt;

import com.miraro.chatbot.core.ElvaSdk;
import com.miraro.chatbot.network.MessageUtils;
import com.miraro.chatbot.network.MqttChatHelper;

import org.fusesource.hawtbuf.Buffer;
import org.fusesource.hawtbuf.UTF8Buffer;
import org.fusesource.mqtt.client.Callback;
import org.fusesource.mqtt.client.CallbackConnection;
import org.fusesource.mqtt.client.Listener;
import org.fusesource.mqtt.client.MQTT;
import org.fusesource.mqtt.client.QoS;
import org.fusesource.mqtt.client.Topic;

/**
 * The push connection of the FAQ and web screens: when the init answer turns it on, it connects to
 * the push server ("pushServer" host:port) and marks the support entry unread when an agent writes.
 */
public class FaqMqttClient {
    private static final FaqMqttClient instance = new FaqMqttClient();
    private static boolean active;
    private static boolean paused;
    private static String sessionId = "";
    private static int mode;

    private CallbackConnection connection;
    private volatile boolean connected;

    public static FaqMqttClient getInstance() {
        return instance;
    }

    public static boolean isActive() {
        return active;
    }

    public static void setActive(boolean active) {
        FaqMqttClient.active = active;
    }

    /** While paused the connection is kept open when the FAQ screens go away. */
    public static void setPaused(boolean paused) {
        FaqMqttClient.paused = paused;
    }

    /** The push server's host. */
    public static String getSessionId() {
        return sessionId;
    }

    public static void setSessionId(String sessionId) {
        FaqMqttClient.sessionId = sessionId;
    }

    /** The push server's port. */
    public static int getMode() {
        return mode;
    }

    public static void setMode(int mode) {
        FaqMqttClient.mode = mode;
    }

    /** "" while connected, "disconnect" otherwise (as ElvaMqttManager reports it). */
    public String getConnectionState() {
        return connected ? "" : "disconnect";
    }

    public synchronized void reconnect() {
        if (!active || connected) {
            return;
        }
        try {
            String userId = ElvaSdk.getInstance().getUserInfo().getUserId();
            String deviceId = ElvaSdk.getInstance().getConfig().getDeviceId();
            if (MessageUtils.isBlank(userId)) {
                userId = deviceId;
            }
            MQTT mqtt = MqttChatHelper.createFaqMqtt(userId, deviceId);
            if (mqtt == null) {
                return;
            }
            final String topic = new MqttTopic(userId, ElvaSdk.getInstance().getSdkConfig().getAppId()).getSubscribeTopic();
            connection = mqtt.callbackConnection();
            connection.listener(new Listener() {
                @Override
                public void onConnected() {
                    connected = true;
                }

                @Override
                public void onDisconnected() {
                    connected = false;
                }

                @Override
                public void onPublish(UTF8Buffer t, Buffer message, Runnable ack) {
                    ack.run();
                    MqttChatHelper.refreshFaqAndWebView();
                }

                @Override
                public void onFailure(Throwable value) {
                    connected = false;
                }
            });
            connection.connect(new Callback<Void>() {
                @Override
                public void onSuccess(Void value) {
                    connected = true;
                    connection.subscribe(new Topic[]{new Topic(topic, QoS.AT_MOST_ONCE)}, new Callback<byte[]>() {
                        @Override
                        public void onSuccess(byte[] value) {
                        }

                        @Override
                        public void onFailure(Throwable value) {
                            value.printStackTrace();
                        }
                    });
                }

                @Override
                public void onFailure(Throwable value) {
                    connected = false;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Closes the push connection unless it is paused. */
    public synchronized void disconnectIfVisible() {
        if (paused || connection == null) {
            return;
        }
        connected = false;
        connection.disconnect(new Callback<Void>() {
            @Override
            public void onSuccess(Void value) {
            }

            @Override
            public void onFailure(Throwable value) {
            }
        });
        connection = null;
    }
}
