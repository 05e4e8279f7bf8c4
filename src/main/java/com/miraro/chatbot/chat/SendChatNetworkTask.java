/*
 * Posts a JSON report of the current app, device, language, player, SDK version and last MQTT
 * payload to the chatnetwork endpoint when run on a thread. The host comes from the MQTT client
 * id, with a fixed default when that id is blank. The response is only printed; failures are
 * caught and produce an empty string, so run ends silently.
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

public class SendChatNetworkTask implements Runnable {

    private String requestChatMsg() {
        String host = ElvaMqttManager.getClientId();
        if (MessageUtils.isBlank(host)) {
            host = "chat-service.example";
        }
        String url = Constants.serverBase("https://" + host) + "/elva/api/sdk/chatnetwork";
        String playerId = ElvaSdk.getInstance().getUserInfo().getPlayerId();
        // A player with no id is reported under the device id, so playerId is never blank when the
        // device id is set.
        if (MessageUtils.isBlank(playerId)) {
            playerId = ElvaSdk.getInstance().getConfig().getDeviceId();
        }
        try {
            JSONObject param = new JSONObject();
            param.put("appId", ElvaSdk.getInstance().getSdkConfig().getAppId());
            param.put("deviceId", ElvaSdk.getInstance().getConfig().getDeviceId());
            param.put("lan", ElvaSettings.getInstance().getLanguage());
            param.put("playerId", playerId);
            param.put("sdkVersion", Constants.versionName);
            param.put("sdkVersionDetail", Constants.sdkVersion);
            // type carries the last MQTT payload as it stands.
            param.put("type", ElvaMqttManager.lastPayload);
            param.put("platform", 2);

            HttpRequester httpRequester = new HttpRequester(url);
            httpRequester.sendJson(param);
            return httpRequester.fetch();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after an exception; run treats the empty result as nothing to print.
        return "";
    }

    @Override
    public void run() {
        try {
            String responseStr = requestChatMsg();
            if(TextUtils.isEmpty(responseStr)) {
                return;
            }
            System.out.println("Elva SendChatMsgNetworkTask responseStr:" + responseStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
