/*
 * Builds the "logout" request that carries the user's feedback, a type code and the session
 * messages, and shuts down the MQTT session when the server answers. Type 1 adds a gameinfo object
 * with the platform and the language; tags are sent only when the array is non-empty. The shared
 * log buffer is cleared as soon as the command is built, before any reply arrives.
 */
package com.miraro.chatbot.command;

import com.miraro.chatbot.lang.ElvaSettings;
import com.miraro.chatbot.network.LogBuffer;
import com.miraro.chatbot.request.Request2;
import com.miraro.chatbot.mqtt.ElvaMqttManager;
import com.miraro.chatbot.mqtt.JsonParams;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public final class LogoutCommand extends Request2 {

    public LogoutCommand(int type, String feedback, JSONArray session, JSONArray tags) {
        this.params = new HashMap<>();
        this.params.put("feedback", feedback);
        this.params.put("type", type);
        this.params.put("session_msgs", session);
        if (type == 1) {
            this.params.put("gameinfo", buildGameInfo());
        }

        if (tags != null && tags.length() > 0) {
            this.params.put("tags", tags);
        }
        this.requestType = "logout";

        // Runs at construction, so the logs are cleared even if no response ever arrives.
        LogBuffer.clearLogs();
    }

    private JSONObject buildGameInfo() {
        JSONObject gameinfo = new JSONObject();
        // JSONObject.put declares JSONException; on failure the partly filled object is still
        // returned.
        try {
            gameinfo.put("platform", "android");
            gameinfo.put("language", ElvaSettings.getInstance().getLanguage());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return gameinfo;
    }

    /**
     * Marks the MQTT connection as logged out and stops it.
     */
    @Override
    public void handleResponse(JsonParams params) {

        // Status 6 is stored before stop() so the log line below reports it.
        ElvaMqttManager.mqttStatus = 6;

        LogBuffer.getInstance().printIfEnabled("Elva CBLogoutCommand handleResponse mqttTypeStatus:" + ElvaMqttManager.mqttStatus );
        ElvaMqttManager.getInstance().stop();
    }
}
