package com.miraro.chatbot.lifecycle;

import android.app.Activity;
import android.content.Intent;

import com.miraro.chatbot.WebViewActivity;
import com.miraro.chatbot.view.ChatViewManager;

/**
 * The chat's sender (network.MessageSender) as the FAQ screens see it: it also opens an FAQ page,
 * and names the host's filter of network check results.
 */
public class MessageSender extends com.miraro.chatbot.network.MessageSender {

    /** The host's say on a network check result: false keeps the result from being offered to send. */
    public interface ResultFilter {
        boolean accept(String text);
    }

    /**
     * Opens an FAQ page in the support web screen: its URL, title (null: the FAQ's id), the FAQ id,
     * where it was opened from, and the page's flags.
     */
    public static void send(String url, String title, String faqId, String source, int flag, int type) {
        Activity activity = ChatViewManager.getCurrentActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title != null ? title : faqId);
        intent.putExtra("faqId", faqId);
        intent.putExtra("source", source);
        intent.putExtra("flag", flag);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }
}
