package com.miraro.chatbot.network;

import android.app.Activity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

/**
 * The player's texts sent while connected: each is first shown in the chat views (with its timeout
 * task) through MessageSender, then kept until the agent side has them (the server's answer to its
 * ChatMessageRequest removes it): the cache goes up with the next MQTT login (MqttChatHelper's cached
 * messages), so nothing typed is lost on a reconnect.
 */
public class MessageCache {
    private static final JSONArray cached = new JSONArray();

    public static synchronized void save(Map<String, String> params, Activity activity) {
        MessageSender.notifyViewsToSend(params, activity);
        cached.put(new JSONObject(params));
        MqttChatHelper.setCachedMsgs(cached.toString());
    }

    public static synchronized void remove(String timeStamp) {
        for (int i = 0; i < cached.length(); i++) {
            if (cached.optJSONObject(i).optString("timeStamp").equals(timeStamp)) {
                cached.remove(i);
                MqttChatHelper.setCachedMsgs(cached.length() > 0 ? cached.toString() : "");
                return;
            }
        }
    }
}
