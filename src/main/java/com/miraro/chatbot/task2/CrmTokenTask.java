/*
 * Registers a push token with the server. run posts a JSON body to "/api/crmtoken" and, if the
 * response's "flag" is true, records the player id, token and push type in PushSettings. The
 * request is synchronous inside run, so it blocks whichever thread executes the task. Any failure,
 * whether building the body, the network call or an unparsable reply, is logged and leaves
 * PushSettings unchanged.
 */
package com.miraro.chatbot.task2;

import android.text.TextUtils;

import com.miraro.chatbot.core.ElvaSdk;
import com.miraro.chatbot.lang.ElvaSettings;
import com.miraro.chatbot.mqtt.ElvaMqttManager;
import com.miraro.chatbot.network.Constants;
import com.miraro.chatbot.network.HttpRequester;
import com.miraro.chatbot.network.MessageUtils;
import com.miraro.chatbot.network.PushSettings;

import org.json.JSONObject;

public class CrmTokenTask  implements Runnable {
    private String playerId;
    private String token;
    private int pushTypeId;

    public CrmTokenTask(String playerId, String token, int pushTypeId) {
        this.playerId = playerId;
        this.token = token;
        this.pushTypeId = pushTypeId;
    }

    private String postCrmToken() {
        // The host comes from the client id that SdkInitTask sets from the server's apiDomain. A
        // fallback is used while it is blank, for example before init completes.
        String host = ElvaMqttManager.getClientId();
        if (MessageUtils.isBlank(host)) {
            host = "service.example";
        }
        StringBuilder request = new StringBuilder()
                .append(Constants.serverBase("https://" + host))
                .append("/api/crmtoken");
        String playerName = ElvaSdk.getInstance().getUserInfo().getPlayerName();
        if (MessageUtils.isBlank(playerName)) {
            // A placeholder name is sent when the user info has none.
            playerName = "anonymous";
        }
        try {
            JSONObject json = new JSONObject();
            json.put("token", this.token);
            json.put("pushTypeId", this.pushTypeId);
            json.put("playerId", this.playerId);
            json.put("playerName", playerName);
            json.put("sdkVersion", Constants.versionName);
            json.put("sdkVersionDetail", Constants.sdkVersion);
            // getLanguage may write user info and reset FAQ keys as a side effect.
            json.put("language", ElvaSettings.getInstance().getLanguage());
            json.put("platform", 2);
            json.put("deviceId", ElvaSdk.getInstance().getConfig().getDeviceId());
            json.put("appId", ElvaSdk.getInstance().getSdkConfig().getAppId());

            HttpRequester httpRequester = new HttpRequester(request.toString());
            httpRequester.sendJson(json);
            return httpRequester.fetch();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    private void handleCrmResponse(String response) throws Exception {
        JSONObject resp = new JSONObject(response);
        // optBoolean yields false when "flag" is missing or not a boolean, so nothing is recorded.
        boolean flag = resp.optBoolean("flag");
        if (flag) {
            PushSettings.setCrmPushUid(this.playerId);
            PushSettings.setCrmPushToken(this.token);
            PushSettings.setCrmPushPlatform(this.pushTypeId);
        }
    }

    @Override
    public void run() {
        try {
            String response = postCrmToken();
            if (TextUtils.isEmpty(response)) {
                return;
            }
            // A non-JSON body throws JSONException here, which the catch below logs.
            handleCrmResponse(response);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
