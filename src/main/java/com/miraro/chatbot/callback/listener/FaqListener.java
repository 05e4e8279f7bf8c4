package com.miraro.chatbot.callback.listener;

/** Told of the player's FAQ searches and FAQ actions. */
public interface FaqListener {
    /**
     * query is the player's search text.
     */
    void onSearch(String query);

    void onAction(String action);
}
