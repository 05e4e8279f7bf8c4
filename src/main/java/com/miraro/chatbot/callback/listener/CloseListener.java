package com.miraro.chatbot.callback.listener;

/** Told when the support screen closes. */
public interface CloseListener {
    /**
     * Takes no arguments, so implementers get no detail about the close.
     */
    void onClose();
}
