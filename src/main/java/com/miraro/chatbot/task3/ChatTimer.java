/*
 * Lazily created singleton Timer; cancelPending tears it down together with a static pending task
 * and turns logging off.
 */
package com.miraro.chatbot.task3;

import com.miraro.chatbot.core.ElvaSdk;

import java.util.Timer;
import java.util.TimerTask;

public class ChatTimer extends Timer {

    private static ChatTimer instance;

    private static TimerTask pendingTask;

    private ChatTimer() {
        super();
    }

    public static ChatTimer getInstance() {
        if (instance == null) {
            instance = new ChatTimer();
        }
        return instance;
    }

    /**
     * A cancelled Timer cannot schedule again, so the instance is cleared and the next getInstance
     * builds a fresh one.
     */
    public void cancelPending() {
        ElvaSdk.logEnabled = false;

        if (instance != null) {
            instance.cancel();
            instance = null;
        }

        if (pendingTask != null) {
            pendingTask.cancel();
            pendingTask = null;
        }
    }
}
