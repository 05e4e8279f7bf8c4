/*
 * Sends a like or dislike for one answer as "alice.faq.like" and applies the confirmed state to
 * the chat UI. The constructor turns the timestamp string into a long. handleResponse reads
 * timeMillis, isLike, ticketId and an optional feedback text, then calls updateLikeState on
 * whichever of the chat activity and chat fragment exist.
 */
package com.miraro.chatbot.command;

import com.miraro.chatbot.ChatMainActivity;
import com.miraro.chatbot.chat2.ChatFragment;
import com.miraro.chatbot.mqtt.JsonParams;
import com.miraro.chatbot.request.Request2;
import com.miraro.chatbot.view.ChatViewManager;

import java.util.HashMap;

public final class LikeFeedbackRequest extends Request2 {

    public LikeFeedbackRequest(String reportType, String timeStamp) {

        params = new HashMap<>();
        params.put("isLike", reportType);
        // Long.parseLong throws NumberFormatException for a null, blank or non-numeric timeStamp,
        // so callers must pass a numeric millisecond string.
        params.put("timeMillis", Long.parseLong(timeStamp));
        requestType = "alice.faq.like";
    }

    @Override
    public void handleResponse(JsonParams response) {
        ChatMainActivity mainActivity = ChatViewManager.getChatActivity();

        if (mainActivity != null) {
            // timeMillis is turned back into its decimal string before it reaches updateLikeState,
            // e.g. 12345 becomes "12345".
            Long timeMillis = response.getLong("timeMillis");
            String isLike = response.getString("isLike");
            String feedback = "";
            if (response.has("feedback")) {
                feedback = response.getString("feedback");
            }
            // isLike must be an integer string here; parseInt throws on anything else, and this
            // method does not catch it.
            int isLike2 = Integer.parseInt(isLike);
            String ticketId = response.getString("ticketId");
            ChatViewManager.getChatActivity().updateLikeState(ticketId, Long.toString(timeMillis), isLike2, feedback);
        }

        ChatFragment chatFragment2 = ChatViewManager.getChatFragment();

        if (chatFragment2 != null) {
            Long timeMillis = response.getLong("timeMillis");
            String isLike = response.getString("isLike");
            String feedback = "";
            if (response.has("feedback")) {
                feedback = response.getString("feedback");
            }
            int isLike2 = Integer.parseInt(isLike);
            String ticketId = response.getString("ticketId");
            ChatViewManager.getChatFragment().updateLikeState(ticketId, Long.toString(timeMillis), isLike2, feedback);
        }
    }
}
