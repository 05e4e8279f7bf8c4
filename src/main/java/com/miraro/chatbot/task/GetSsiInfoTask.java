package com.miraro.chatbot.task;

import com.miraro.chatbot.chat2.ChatFragment;
import com.miraro.chatbot.view.ChatViewManager;

import java.util.Map;

/** Hands a bot answer that carries a second link block to the open chat, off the MQTT thread. */
public class GetSsiInfoTask implements Runnable {
    private final Map<String, String> params;

    public GetSsiInfoTask(Map<String, String> params) {
        this.params = params;
    }

    @Override
    public void run() {
        // The chat may have closed since the answer arrived. The answer is then dropped.
        ChatFragment chatFragment = ChatViewManager.getChatFragment();
        if (chatFragment != null) {
            chatFragment.receiveBotReply(params, null);
        }
    }
}
