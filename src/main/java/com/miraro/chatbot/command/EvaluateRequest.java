/*
 * Sends a conversation rating as "alice.chat.evaluate": a star score, a list of chosen tags and
 * free text. It then forwards the server's result to the chat UI. handleResponse first clears the
 * SDK's isRecording flag, which lets the next ChatMessageRequest attach buffered logs again. It
 * then reads reply and rateStore from the response and calls onEvaluateResult on the chat activity
 * and on the chat fragment held by ChatViewManager, each only if it is currently present.
 */
package com.miraro.chatbot.command;

import com.miraro.chatbot.ChatMainActivity;
import com.miraro.chatbot.chat2.ChatFragment;
import com.miraro.chatbot.mqtt.JsonParams;
import com.miraro.chatbot.core.ElvaSdk;
import com.miraro.chatbot.request.Request2;
import com.miraro.chatbot.view.ChatViewManager;

import java.util.HashMap;

import org.json.JSONArray;

public final class EvaluateRequest extends Request2 {

    public EvaluateRequest(int score, JSONArray tags, String msg) {
        params = new HashMap<>();
        params.put("choose_list", tags);
        params.put("star_index", score);
        params.put("else_msg", msg);
        requestType = "alice.chat.evaluate";
    }

    @Override
    public void handleResponse(JsonParams response) {
        // Cleared before any UI check, so the flag resets even when no chat screen is open.
        ElvaSdk.getInstance().isRecording = false;
        ChatMainActivity mainActivity = ChatViewManager.getChatActivity();
        if (mainActivity != null) {
            String reply = "";
            if (response.has("")) {
                reply = response.getString("");
            }

            String rateStore = "";
            // A missing rateStore falls back to an empty string rather than null.
            if (response.has("rateStore")) {
                rateStore = response.getString("rateStore");
            }
            ChatViewManager.getChatActivity().onEvaluateResult(reply, rateStore);
        }

         ChatFragment chatFragment = ChatViewManager.getChatFragment();

         // The activity and fragment are handled independently; when both exist, each receives the
         // same reply and rateStore.
         if (chatFragment != null) {
             String reply = "";
             if (response.has("")) {
                 reply = response.getString("");
             }

             String rateStore = "";
             if (response.has("rateStore")) {
                 rateStore = response.getString("rateStore");
             }
             ChatViewManager.getChatFragment().onEvaluateResult(reply, rateStore);
         }
    }

}
