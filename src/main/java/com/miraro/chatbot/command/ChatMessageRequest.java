/*
 * Builds a "chat.private" request for one user message and reacts to the server's acknowledgement.
 * The constructor fills the inherited params map. While the SDK's isRecording flag is false, it
 * also drains buffered logs into the request and sets the flag, so later messages skip that step.
 * handleResponse parses the reply JSON. On a successful flag it adjusts the retry-related switches
 * on ElvaMqttManager and clears the message's pending status and cache entry, both keyed by its
 * timeStamp. It then hands the response to MqttChatHelper for the upload-log check.
 */
package com.miraro.chatbot.command;

import com.miraro.chatbot.mqtt.ElvaMqttManager;
import com.miraro.chatbot.mqtt.JsonParams;
import com.miraro.chatbot.core.ElvaSdk;
import com.miraro.chatbot.network.LogBuffer;
import com.miraro.chatbot.network.MessageCache;
import com.miraro.chatbot.network.MessageUtils;
import com.miraro.chatbot.network.MqttChatHelper;
import com.miraro.chatbot.request.Request2;
import com.miraro.chatbot.task3.MessageStatusHelper;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class ChatMessageRequest extends Request2 {

    public ChatMessageRequest(String message, String prefix, long timeStamp) {
        params = new HashMap<>();
        params.put("msg", message);
        params.put("imgFlag", prefix);
        params.put("timeStamp", timeStamp);
        // chatTags is read from ElvaMqttManager.lastTopic when the request is built, so it
        // reflects whatever topic was stored last before construction.
        params.put("chatTags", ElvaMqttManager.lastTopic);
        requestType = "chat.private";
        if (!ElvaSdk.getInstance().isRecording) {
            ArrayList<HashMap> logs = LogBuffer.drainLogs();
            // A null or empty drain adds no "logs" key, but the flag is still set below, so logs
            // are attached at most once until something clears isRecording again.
            if (logs != null && logs.size() > 0) {
                params.put("logs", MessageUtils.toJsonString(logs));
            }
            ElvaSdk.getInstance().isRecording = true;
        }
    }

    @Override
    public void handleResponse(JsonParams response) {
        // Null responses and blank JSON bodies are ignored and leave every status untouched.
        if(response==null){
            return;
        }
        String jsonStr = response.getJsonString();
        if (MessageUtils.isBlank(jsonStr)) {
            return;
        }
        try {
            JSONObject json = new JSONObject(jsonStr);
            boolean flag = json.optBoolean("flag");
            String state = json.optString("state");
            if (flag || (!MessageUtils.isBlank(state) && state.equals(""))) {
                // A retryCount of 1 requests a forced reconnect and 2 turns on log display; any
                // other count changes neither switch.
                if (ElvaMqttManager.retryCount == 1) {
                    ElvaMqttManager.forceReconnect = true;
                }
                if (ElvaMqttManager.retryCount == 2) {
                    ElvaMqttManager.showLog = true;
                }
                // The echoed timeStamp identifies the sent message, so it is marked sent and
                // dropped from the cache; a response without it leaves both in place.
                if (response.has("timeStamp")) {
                    MessageStatusHelper.markSent(response.getString("timeStamp"));
                    MessageCache.remove(response.getString("timeStamp"));
                }
            }
            MqttChatHelper.handleUploadLogFlag(response);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
