/*
 * Posts one feedback entry as JSON to a feedback endpoint from a background thread and reports the
 * outcome. sendRequest builds the URL from the client id and Constants. It fills in player, app
 * and message details from ElvaSdk and the chat message, and returns the raw body, or an empty
 * string on failure. run skips handling when the body is empty. handleResponse reads flag and
 * passes it to LoadingDialogManager, and dismisses the dialog on success.
 */
package com.miraro.chatbot.dialog;

import android.text.TextUtils;

import com.miraro.chatbot.mqtt.ElvaMqttManager;
import com.miraro.chatbot.core.ElvaSdk;
import com.miraro.chatbot.core.LoadingDialogManager;
import com.miraro.chatbot.lang.ElvaSettings;
import com.miraro.chatbot.model.AppConfig;
import com.miraro.chatbot.model.ChatMessage2;
import com.miraro.chatbot.network.Constants;
import com.miraro.chatbot.network.HttpRequester;
import com.miraro.chatbot.network.LogBuffer;
import com.miraro.chatbot.network.MessageUtils;

import org.json.JSONObject;

public class FeedbackSubmitTask implements Runnable {

    private String message;
    /**
     * Holds the constructor's sessionId; sendRequest converts it with Integer.valueOf, so a
     * non-numeric value throws there and nothing is sent.
     */
    private String feedbackType;
    private ChatMessage2 faqItem;
    private String playerQuestion;

    public FeedbackSubmitTask(String sessionId, String content, ChatMessage2 faqItem) {
        feedbackType = sessionId;
        message = content;
        this.faqItem = faqItem;
    }

    private String sendRequest() {
        String host = ElvaMqttManager.getClientId();
        // A null or blank client id is replaced before the URL is built.
        if (MessageUtils.isBlank(host)) {
            host = "";
        }
        final String FEEDBACK_API = Constants.serverBase("https://" + host) + "/elva/api/faqfeedback/like";
        AppConfig appConfig = ElvaSdk.getInstance().getSdkConfig();
        String playerId = ElvaSdk.getInstance().getUserInfo().getUserId();
        // Falls back to the configured default user id, and to "anonymous" for the name, when the
        // user info holds none.
        if (MessageUtils.isBlank(playerId)) {
            playerId = ElvaSdk.getInstance().getConfig().getDefaultUserId();
        }
        String playerName = ElvaSdk.getInstance().getUserInfo().getUserName();
        if (MessageUtils.isBlank(playerName)) {
            playerName = "anonymous";
        }

        try {
            JSONObject params = new JSONObject();
            params.put("", Integer.valueOf(feedbackType));
            params.put("Language", ElvaSettings.getInstance().getLanguage());
            params.put("AppId", appConfig.getAppId());
            params.put("Platform", 2);
            params.put("Message", message);
            params.put("SdkVersion", Constants.versionName);
            params.put("sdkVersionDetail", Constants.sdkVersion);
            params.put("PlayerId", String.format("", appConfig.getAppId(), playerId));
            params.put("PlayerName", playerName);
            params.put("PlayerQuestion", playerQuestion);
            params.put("TicketId", faqItem.getTicketId());
            params.put("PitchonQuestion", faqItem.getPitchonQuestion());
            params.put("Type", "1");
            params.put("CreateTime", faqItem.getCreateTime());
            HttpRequester requester = new HttpRequester(FEEDBACK_API);
            requester.sendJson(params);
            return requester.fetch();
        } catch (Exception e) {
            // Any failure while building or sending, including a null faqItem, is printed and
            // yields "", which run treats as no response.
            e.printStackTrace();
            return "";
        }
    }

    private void handleResponse(String rsp) throws Exception{
        // A body that is not JSON throws here and run prints it; a body that parses is logged
        // through LogBuffer, and a missing flag counts as false.
        JSONObject response = new JSONObject(rsp);
        LogBuffer.logError("ELVA", rsp);
        boolean flag = response.optBoolean("flag");
        // postCancelable receives the outcome either way; only success also dismisses.
        LoadingDialogManager.getInstance().postCancelable(flag);
        if (flag) {
            LoadingDialogManager.getInstance().dismissDialog();
        }
    }

    @Override
    public void run() {
        try {
            String rsp = sendRequest();
            if(TextUtils.isEmpty(rsp)){
                return;
            }
            handleResponse(rsp);    
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
