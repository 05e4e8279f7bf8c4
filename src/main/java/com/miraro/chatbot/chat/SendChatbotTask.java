/*
 * Posts one chatbot message, given as JSON text, together with app, device, language, player and
 * SDK version fields to the chatbot endpoint. ChatMessageManager.dispatchResult starts one of
 * these on a new thread for each dispatched message.
 */
package com.miraro.chatbot.chat;

import android.text.TextUtils;

import com.miraro.chatbot.core.ElvaSdk;
import com.miraro.chatbot.lang.ElvaSettings;
import com.miraro.chatbot.mqtt.ElvaMqttManager;
import com.miraro.chatbot.network.Constants;
import com.miraro.chatbot.network.HttpRequester;
import com.miraro.chatbot.network.MessageUtils;

import org.json.JSONObject;

public class SendChatbotTask implements Runnable {

    /**
     * Raw JSON text of one reply message, as stored in ChatMessageManager.originalData.
     */
    private String msgJson;

    public SendChatbotTask(String msgJson) {
       this.msgJson = msgJson;
     }

    private String requestChatbot() {
        String host = ElvaMqttManager.getClientId();
        if (MessageUtils.isBlank(host)) {
            host = "chat-service.example";
        }
        // Same host rule as SendChatNetworkTask: the MQTT client id, or the fixed default when it
        // is blank.
        String url = Constants.serverBase("https://" + host) + "/elva/api/sdk/chatbot";
        String playerId = ElvaSdk.getInstance().getUserInfo().getPlayerId();
        if (MessageUtils.isBlank(playerId)) {
            playerId = ElvaSdk.getInstance().getConfig().getDeviceId();
        }
        try {
            JSONObject param = new JSONObject();
            param.put("appId", ElvaSdk.getInstance().getSdkConfig().getAppId());
            param.put("language", ElvaSettings.getInstance().getLanguage());
            param.put("deviceId", ElvaSdk.getInstance().getConfig().getDeviceId());
            param.put("playerId", playerId);
            param.put("platform", 2);
            param.put("sdkVersion", Constants.versionName);
            param.put("sdkVersionDetail", Constants.sdkVersion);

            // Parsed again so the message is embedded as a nested object, not a quoted string.
            // Invalid JSON throws here and nothing is sent.
            JSONObject msgObj = new JSONObject(msgJson);
            param.put("message", msgObj);

            HttpRequester httpRequester = new HttpRequester(url);
            httpRequester.sendJson(param);
            return httpRequester.fetch();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public void run() {
        try {
            String responseStr = requestChatbot();
            if(TextUtils.isEmpty(responseStr)) {
                return;
            }
            System.out.println("Elva SendChatbotMsgTask responseStr:" + responseStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
