package com.miraro.chatbot.callback.listener;

/** Told when the SDK's init has succeeded. */
public interface InitListener {
    /**
     * Called on success only; this interface has no failure callback.
     */
    void onInitialized();
}
