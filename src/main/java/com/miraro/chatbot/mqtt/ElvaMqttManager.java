/*
 * Keeps one process-wide MQTT chat session for the SDK, along with static settings that other code
 * reads, such as the FAQ and help page URLs. startSession and reconnect call startConnect. It
 * builds an MqttTopic from the appId and the user id, falling back to the device id. It then
 * handles the cached login message, connects with a MessageListener attached and subscribes. When
 * the subscription succeeds and enableLogin has been called, the login request is sent. Outgoing
 * requests are published as JSON and kept in pendingCallbacks under their request type, and
 * incoming messages are parsed and routed by their "cmd" to UI handlers or to the pending request
 * with that key. mqttStatus records how far these steps have got, and the connected flag, set by
 * the listener, gates every send except login.
 */
package com.miraro.chatbot.mqtt;

import android.app.Activity;

import com.miraro.chatbot.ChatMainActivity;
import com.miraro.chatbot.chat2.ChatFragment;
import com.miraro.chatbot.core.ElvaSdk;
import com.miraro.chatbot.lang.ElvaSettings;
import com.miraro.chatbot.network.FileUtils;
import com.miraro.chatbot.network.LogBuffer;
import com.miraro.chatbot.network.MessageUtils;
import com.miraro.chatbot.network.MqttChatHelper;
import com.miraro.chatbot.request.Request2;
import com.miraro.chatbot.command.LoginRequest;
import com.miraro.chatbot.command.LogoutCommand;
import com.miraro.chatbot.view.ChatViewManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.fusesource.hawtbuf.Buffer;
import org.fusesource.hawtbuf.UTF8Buffer;
import org.fusesource.mqtt.client.Callback;
import org.fusesource.mqtt.client.CallbackConnection;
import org.fusesource.mqtt.client.Listener;
import org.fusesource.mqtt.client.MQTT;
import org.fusesource.mqtt.client.QoS;
import org.fusesource.mqtt.client.Topic;

/**
 * MQTT 连接管理：连接、订阅主题、发送请求并分发服务器推送的消息。
 */
public class ElvaMqttManager {

    /**
     * Passed on to the login helpers (sendCachedLoginMessage, buildChatRequestParams);
     * startSession and reconnect set it before connecting.
     */
    private boolean isForeground;
    /**
     * Set by connectMqtt when checkRtmLocalMessage is true and cleared by disconnect only when a
     * connection existed.
     */
    private static boolean autoLogin;
    /**
     * Null between a disconnect and the next connect; send drops every request while it is null.
     */
    private CallbackConnection connection;
    /**
     * Keyed by request type, so registering a second request of the same type replaces the first;
     * incoming messages are matched by their "cmd" against these keys.
     */
    private static Map<String, Request2> pendingCallbacks = new HashMap<String, Request2>();
    /**
     * Becomes true only in MessageListener.onConnected and false on disconnect or on the current
     * connection's onDisconnected; non-login sends need it.
     */
    private boolean connected;
    /**
     * Rebuilt on every startConnect; both the publish topic in send and the subscription are
     * derived from it.
     */
    private MqttTopic currentTopic;
    /**
     * Incremented on every onConnected; onDisconnected calls stop once it is above five.
     */
    private int reconnectCount;
    public static boolean initialized;
    /**
     * Set only by enableLogin; until then a successful subscription records status 4 but sends no
     * login.
     */
    private boolean loginReady;

    /********************
     * set fields
     ********************/
    private static boolean enabledFlag;
    private static ArrayList<String> helpList = new ArrayList<String>();
    private static ArrayList<String> faqList = new ArrayList<String>();
    private static ArrayList<String> relatedList = new ArrayList<String>();
    private static int mqttPort = 1883;
    private static String mqttHost = "wss142.supportdesk.example";
    /**
     * Base of every page URL built by buildUrl.
     */
    private static String showUrl = "https://supportdesk.example/elva/mFAQ/show.aspx";
    private static String botName = "";
    private static String clientId = "";
    private static String sessionKey = "";
    private static String deviceId = "";
    private static String tokenValue = "";
    private static String region = "";
    public static boolean showLog = false;
    public static int sendMode;

    /**
     * MQTT连接标志
     * 0 为连接断开
     * 1 为已连接mqtt 但还没有订阅主题
     * 2 为 订阅主题失败
     * 3 为已订阅了主题
     * 4 已执行sendLoginCommand方法
     * 5 用户已登录：
     * 7 mqtt断开连接失败
     * 8 mqtt断开连接成功
     */
    public static int mqttStatus = 0;
    public static boolean forceReconnect = false;

    public static String lastTopic = "";
    public static String lastPayload = "";
    public static int retryCount = 0;

    /**
     * Instances come only from getInstance.
     */
    private ElvaMqttManager() {
    }

    private static class SingletonHolder {
        /**
         * Created by class initialization of the holder on the first getInstance call, which the
         * JVM performs once.
         */
        private static final ElvaMqttManager instance = new ElvaMqttManager();
    }

    public static synchronized ElvaMqttManager getInstance() {
        return SingletonHolder.instance;
    }

    public static void setIgnored(String ignored) {

    }

    public static boolean isEnabledFlag() {
        return enabledFlag;
    }

    public static void setEnabledFlag(boolean enabledFlag) {
        ElvaMqttManager.enabledFlag = enabledFlag;
    }

    public static ArrayList<String> getHelpList() {
        return helpList;
    }

    public static void setHelpList(ArrayList<String> helpList) {
        ElvaMqttManager.helpList = helpList;
    }

    public static ArrayList<String> getFaqList() {
        return faqList;
    }

    public static void setFaqList(ArrayList<String> faqList) {
        ElvaMqttManager.faqList = faqList;
    }

    public static ArrayList<String> getRelatedList() {
        return relatedList;
    }

    public static void setRelatedList(ArrayList<String> relatedList) {
        ElvaMqttManager.relatedList = relatedList;
    }

    public static int getMqttPort() {
        return mqttPort;
    }

    public static void setMqttPort(int mqttPort) {
        ElvaMqttManager.mqttPort = mqttPort;
    }

    public static String getMqttHost() {
        return mqttHost;
    }

    public static void setMqttHost(String mqttHost) {
        ElvaMqttManager.mqttHost = mqttHost;
    }

    public static void setShowUrl(String showUrl) {
        ElvaMqttManager.showUrl = showUrl;
    }

    /**
     * Example: showType 3, language "en", appId "A1" gives showUrl + "?type=3&l=en&appid=A1";
     * language and appId are read fresh on every call.
     */
    private static String buildUrl(int showType) {
        String lang = ElvaSettings.getInstance().getLanguage();
        String appId = ElvaSdk.getInstance().getSdkConfig().getAppId();
        StringBuilder sb = new StringBuilder();
        sb.append(showUrl)
                .append("?type=").append(showType)
                .append("&l=").append(lang)
                .append("&appid=").append(appId);
        return sb.toString();
    }

    public static String buildFaqUrl(String faqId) {
        // Type 3 plus the FAQ id, e.g. "...?type=3&l=en&appid=A1&faqid=42".
        return buildUrl(3) + "&faqid=" + faqId;
    }

    public static String getHelpUrl() {
        // The help page uses type 1, with no extra parameters.
        return buildUrl(1);
    }

    public static String getBotName() {
        return botName;
    }

    public static void setBotName(String botName) {
        ElvaMqttManager.botName = botName;
    }

    public static String getClientId() {
        return clientId;
    }

    public static void setClientId(String clientId) {
        ElvaMqttManager.clientId = clientId;
    }

    private static boolean isAutoLogin() {
        return autoLogin;
    }

    public static void setAutoLogin(boolean autoLogin) {
        ElvaMqttManager.autoLogin = autoLogin;
    }

    public static String getSessionKey() {
        return sessionKey;
    }

    public static void setSessionKey(String sessionKey) {
        ElvaMqttManager.sessionKey = sessionKey;
    }

    public static String getDeviceId() {
        return deviceId;
    }

    public static void setDeviceId(String deviceId) {
        ElvaMqttManager.deviceId = deviceId;
    }

    public static String getTokenValue() {
        return tokenValue;
    }

    public static void setTokenValue(String tokenValue) {
        ElvaMqttManager.tokenValue = tokenValue;
    }

    public static String getRegion() {
        return region;
    }

    public static void setRegion(String region) {
        ElvaMqttManager.region = region;
    }

    /**
     * A logout is not registered, so it has no pending entry; its completion is handled in send's
     * publish callback by calling stop instead.
     */
    public void registerCallback(Request2 request) {
        if (request instanceof LogoutCommand)
            return;

        pendingCallbacks.put(request.getRequestType(), request);
    }

    /**
     * Closes a live connection (which also clears autoLogin) and clears the connection state
     * before connecting. If autoLogin is still set, it returns without connecting; connectMqtt
     * sets that flag after the first connect with checkRtmLocalMessage true.
     */
    public void startSession(boolean isForeground) {
        // Must be stored before startConnect, which passes it to the login helpers.
        this.isForeground = isForeground;
        disconnect();
        this.connected = false;
        connection = null;

        if (isAutoLogin()) {
            return;
        }
        // True lets connectMqtt set autoLogin and is forwarded to sendCachedLoginMessage.
        startConnect(true);
    }

    /**
     * Only sets the flag; if the subscription already succeeded, no login is sent until the next
     * subscription succeeds.
     */
    public void enableLogin() {
        loginReady = true;
    }

    public void send(Request2 request) {

        if (connection == null)
            return;

        // A LoginRequest skips the connected check, so it can go out from the subscribe callback;
        // any other request sent while disconnected is dropped without notice.
        if (connected || request instanceof LoginRequest) {
            //发送JSON格式
            Map<String, Object> params = request.getParams();
            // Published to "<topic>/<requestType>", e.g. "topic/A1/u7/login", which is outside the
            // "elva/..." tree this client subscribes to.
            final String reqJson = FileUtils.mapToJson(params);
            LogBuffer.getInstance().printIfEnabled("Elva sendToServer topic:" + this.currentTopic.getTopic() + "/" + request.getRequestType());
            LogBuffer.getInstance().printIfEnabled("Elva sendToServer json:" + reqJson);
            try {
                // AT_MOST_ONCE and not retained: a lost publish is neither retried nor reported
                // beyond the failure log.
                this.connection.publish(
                        this.currentTopic.getTopic() + "/" + request.getRequestType(),
                        reqJson.getBytes(),
                        QoS.AT_MOST_ONCE,
                        false,
                        new Callback<Void>() {
                            @Override
                            public void onSuccess(Void value) {
                                LogBuffer.getInstance().printIfEnabled("Elva sendToServer onSuccess " + request.getRequestType());
                                // Logout closes the connection only after its own publish
                                // completes, so the logout message is sent first.
                                if (request instanceof LogoutCommand)
                                    stop();
                            }

                            @Override
                            public void onFailure(Throwable value) {
                                LogBuffer.getInstance().printIfEnabled("Elva sendToServer onFailure " + request.getRequestType());
                                value.printStackTrace();
                            }
                        });
            } catch (IllegalStateException e) {
                // An IllegalStateException is treated as a broken connection; stop still does
                // nothing without an activity or network.
                e.printStackTrace();
                //connection 状态异常时断开连接
                stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void reconnect(boolean isForeground) {

        Activity activity = ChatViewManager.getActivity();
        // Without a visible activity or network the call is ignored; false keeps autoLogin
        // unchanged and is passed as checkRtmLocalMessage.
        if (activity != null && MqttChatHelper.isNetworkAvailable(activity)) {
            this.isForeground = isForeground;
            startConnect(false);
        }
    }

    public String getConnectionState() {
        // An empty string means connected.
        return connected ? "" : "disconnect";
    }

    public void stop() {

        // With no activity or no network this leaves the connection and all flags as they are.
        Activity activity = ChatViewManager.getActivity();
        if (activity != null && MqttChatHelper.isNetworkAvailable(activity)) {
            disconnect();
        }
    }

    public boolean isLoginReady() {
        return loginReady;
    }

    /**
     * /私有方法
     **/

    private void startConnect(boolean checkRtmLocalMessage) {
        // Loading UI is shown before the early return; hideChatViews runs when the login response
        // arrives.
        showChatViews();
        MqttChatHelper.setAutoReconnect(false);
        // An already live connection is reused, so repeated calls do not open a second one.
        if (connected && connection != null)
            return;

        String appid = ElvaSdk.getInstance().getSdkConfig().getAppId();
        String userId = ElvaSdk.getInstance().getUserInfo().getUserId();
        // A null or empty user id falls back to the device id, e.g. "" becomes "d1", giving topic
        // "topic/A1/d1".
        if (userId == null || userId.equals(""))
            userId = ElvaSdk.getInstance().getConfig().getDeviceId();
        // While isWaiting is set the device id is used even when a user id exists.
        currentTopic = ElvaSdk.getInstance().isWaiting ? new MqttTopic(ElvaSdk.getInstance().getConfig().getDeviceId(), appid) : new MqttTopic(userId, appid);
        try {
            // Order: build the client for the topic, handle the cached login message, start the
            // connect, then subscribe; any exception abandons the attempt with only a stack trace.
            MQTT mqtt = MqttChatHelper.createLoginMqtt(currentTopic, appid, userId);
            MqttChatHelper.sendCachedLoginMessage(isForeground, checkRtmLocalMessage);
            connectMqtt(mqtt, checkRtmLocalMessage);
            subscribeTopic();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void subscribeTopic() {
        // The "#" wildcard under "elva/<topic>" delivers every subtopic, including pushSdkMessage,
        // to MessageListener.onPublish.
        final Topic[] topics = {new Topic(currentTopic.getSubscribeTopic(), QoS.AT_MOST_ONCE)};
        connection.subscribe(topics, new Callback<byte[]>() {
            @Override
            public void onSuccess(byte[] qoses) {

                mqttStatus = 3;
                LogBuffer.getInstance().printIfEnabled("Elva subscribe.onSuccess 订阅主题成功..."
                        + currentTopic.getSubscribeTopic() + " mqttTypeStatus:" + mqttStatus);
                // Login follows only a successful subscription, so its response can be received on
                // the subscribed topic.
                sendLoginCommand();
            }

            @Override
            public void onFailure(Throwable value) {

                mqttStatus = 2;
                LogBuffer.getInstance().printIfEnabled("Elva subscribe.onSuccess 订阅主题失败!" + value.getMessage()
                        + "mqttTypeStatus:" + mqttStatus);
                value.printStackTrace();
            }
        });
    }

    private void sendLoginCommand() {

        // Status 4 is recorded even when loginReady is false and nothing is sent.
        mqttStatus = 4;
        LogBuffer.getInstance().printIfEnabled("Elva sendLoginCommand! mqttTypeStatus:" + mqttStatus);

        if (!loginReady)
            return;
        // Null params mean no login request is built or registered.
        Map<String, Object> params = MqttChatHelper.buildChatRequestParams(isForeground);
        if (params != null) {
            Request2 request = new LoginRequest(params);
            this.send(request);
            // Registered under its request type so that a later "login" message reaches it through
            // handleLoginResponse.
            pendingCallbacks.put(request.getRequestType(), request);
        }
    }

    private void connectMqtt(MQTT mqtt, boolean checkRtmLocalMessage) {
        // The listener is attached right after the connection is created, so MessageListener
        // captures this connection as its own.
        connection = mqtt.callbackConnection();
        connection.listener(new MessageListener());

        connection.connect(new Callback<Void>() {
            @Override
            public void onSuccess(Void value) {

                mqttStatus = 1;
                LogBuffer.getInstance().printIfEnabled("Elva connect onSuccess! mqttTypeStatus:" + mqttStatus);
            }

            @Override
            public void onFailure(Throwable value) {

                mqttStatus = 0;
                LogBuffer.logError("Elva", "connect onFailure! mqttTypeStatus:" + mqttStatus);
                value.printStackTrace();
                // A failed connect calls stop, which also needs an activity and network before it
                // disconnects.
                stop();
            }
        });
        // autoLogin is set as soon as the connect is requested, before its outcome is known.
        if (checkRtmLocalMessage) {
            setAutoLogin(true);
        }
    }

    private void disconnect() {
        if (connection != null) {
            // connected is cleared first so that send stops publishing at once; connection is
            // nulled without waiting for the asynchronous callback.
            connected = false;
            connection.disconnect(new Callback<Void>() {
                @Override
                public void onSuccess(Void value) {

                    mqttStatus = 8;
                    LogBuffer.getInstance().printIfEnabled("Elva mqtt disconnect onSuccess mqttTypeStatus:" + mqttStatus);
                }

                @Override
                public void onFailure(Throwable value) {

                    mqttStatus = 7;
                    LogBuffer.getInstance().printIfEnabled("Elva mqtt disconnect onFailure mqttTypeStatus:" + mqttStatus);
                }
            });
            connection = null;
            // The session is over: the next startSession connects again.
            setAutoLogin(false);
        }
    }

    private void handleLoginResponse(String cmd, JsonParams params) {

        // The loading UI is hidden for every login message, even when no request is pending.
        ElvaMqttManager.this.hideChatViews();
        Request2 request = pendingCallbacks.get(cmd);
        if (request != null) {

            mqttStatus = 5;
            LogBuffer.getInstance().printIfEnabled("Elva Mqtt responseLogin mqttTypeStatus:" + mqttStatus);

            // The pending login request is answered once and then removed, so a repeated "login"
            // message only hides the views.
            request.handleResponse(params);
            pendingCallbacks.remove(cmd);

        }

    }

    private void showChatViews() {
        ChatMainActivity mainActivity = ChatViewManager.getChatActivity();
        ChatFragment chatFragment = ChatViewManager.getChatFragment();

        if (mainActivity != null) {
            mainActivity.showViews();
        }
        if (chatFragment != null) {
            chatFragment.showLoading();
        }
    }

    private void hideChatViews() {

        ChatMainActivity mainActivity = ChatViewManager.getChatActivity();
        ChatFragment chatFragment = ChatViewManager.getChatFragment();

        if (mainActivity != null) {
            mainActivity.hideViews();
        }
        if (chatFragment != null) {
            chatFragment.hideLoading();
        }
    }

    private void dispatchAndRemove(String cmd, JsonParams params) {

        // Keys are unique, so the loop calls at most one handler; the entry is then removed. For
        // example, a pending "faq" request answers the first "faq" message, and a second one finds
        // nothing.
        if (pendingCallbacks.containsKey(cmd)) {
            Iterator<Map.Entry<String, Request2>> iter = pendingCallbacks.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry<String, Request2> entry = iter.next();
                if (entry.getKey().equals(cmd) && entry.getValue() != null) {
                    entry.getValue().handleResponse(params);
                }
            }
            pendingCallbacks.remove(cmd);
        }
    }

    private void invokeCallback(String cmd, JsonParams params) {

        // Unlike dispatchAndRemove, the entry stays, so "chat.private" messages can reach the same
        // request repeatedly.
        Request2 request = pendingCallbacks.get(cmd);
        if (request != null) {
            request.handleResponse(params);
        }
    }

    private void handleMessage(Map<String, Object> message) {

        ChatMainActivity mainActivity = ChatViewManager.getChatActivity();
        ChatFragment chatFragment = ChatViewManager.getChatFragment();
        // Routing by cmd needs the chat activity or fragment; without either, only stop-triggering
        // commands are acted on.
        if (message != null && (mainActivity != null || chatFragment != null)) {
            // The cast relies on parseMqttMessage storing a JsonParams under "params"; a
            // ClassCastException here is caught in onPublish.
            JsonParams params = (JsonParams) message.get("params");
            String cmd = (String) message.get("cmd");
            // A message without a cmd is ignored.
            if (MessageUtils.isBlank(cmd))
                return;
            switch (cmd) {
                case "login":
                    handleLoginResponse(cmd, params);
                    break;
                case "pushOverflagChat":
                    MqttChatHelper.handleStoreReview(mainActivity, chatFragment, params);
                    break;
                case "pushFormChat":
                    MqttChatHelper.handlePushMessages(mainActivity, chatFragment, params);
                    break;
                case "pushChat":
                    MqttChatHelper.handleChatMessage(mainActivity, chatFragment, params);
                    break;
                case "chat.private":
                    this.invokeCallback(cmd, params);
                    break;
                case "pushWithdraw":
                    MqttChatHelper.handleWithdrawKey(mainActivity, chatFragment, params);
                    break;
                default:
                    // Any other cmd is treated as the answer to a pending request of that type.
                    dispatchAndRemove(cmd, params);
                    break;
            }

        } else if (message != null) {//界面都为null时，只处理alice.message.complete和logout
            String cmd = (String) message.get("cmd");
            if (cmd != null && (cmd.equals("alice.message.complete") || cmd.equals("logout"))) {
                // stop needs an activity and network, so with no activity at all this call
                // disconnects nothing.
                this.stop();
            }
        }
    }

    //绑定接收消息的监听
    class MessageListener implements Listener {
        // The connection this listener was set on: a closed connection's late onDisconnected must not mark a newer
        // connection as disconnected.
        private final CallbackConnection own = connection;

        @Override
        public void onConnected() {

            // Every connect, including the first, counts toward the reconnect limit.
            mqttStatus = 1;
            LogBuffer.logError("Elva", "MsgListener onConnected mqttTypeStatus:" + mqttStatus);
            ElvaMqttManager.this.connected = true;
            ElvaMqttManager.this.reconnectCount++;
        }

        @Override
        public void onDisconnected() {
            if (own != connection) {
                return;
            }
            // Reached only for the current connection, so a newer session's state is left alone.
            mqttStatus = 0;
            ElvaMqttManager.this.connected = false;
            LogBuffer.logError("Elva", "MsgListener onDisconnected mqttTypeStatus:" + mqttStatus);

            // Example: after the sixth onConnected the count is 6, so the next disconnect calls
            // stop.
            if (ElvaMqttManager.this.reconnectCount > 5) {
                stop();
            }
        }

        @Override
        public void onPublish(UTF8Buffer topic, Buffer message, Runnable ack) {

            LogBuffer.logError("SUPPORTDESK", "Elva Mqtt onPublish Listener 接收成功! topic : " + topic.toString() + " ------ message : " + new String(message.toByteArray()));
            try {
                // The message is acknowledged before parsing, so one that fails to parse is still
                // acknowledged and dropped.
                ack.run();
                Map<String, Object> map = MqttChatHelper.parseMqttMessage(topic, message);
                if (map != null) {
                    // A null result from parsing is skipped; exceptions from parsing or handling
                    // are logged and the listener keeps running.
                    handleMessage(map);
                }
            } catch (Exception e) {
                LogBuffer.getInstance().printIfEnabled("Elva Mqtt onPublish response error:" + e.getMessage());
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(Throwable value) {
            // Listener failures are only logged; connected and mqttStatus stay unchanged.
            LogBuffer.getInstance().printIfEnabled("Elva Mqtt onPublish Listener onFailure" + value.getMessage());
        }
    }

}
