/*
 * TimerTask that owns the Timer it runs on. When it fires, it shuts that timer down and marks its
 * message failed; cancelTask lets markSent stop it early.
 */
package com.miraro.chatbot.task3;

import com.miraro.chatbot.network.MessageUtils;

import java.util.Timer;
import java.util.TimerTask;

public class MessageTimeoutTask extends TimerTask {

    private Timer timer;
    private String messageId;

    public MessageTimeoutTask(Timer timer, String messageId) {
        this.timer = timer;
        this.messageId = messageId;
    }

    /**
     * The timer is nulled, so a second call skips the timer and only repeats TimerTask.cancel,
     * which then has no further effect.
     */
    public void cancelTask() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        this.cancel();
    }

    public Timer getTimer() {
        return timer;
    }

    @Override
    public void run() {
        cancelTask();
        if (!MessageUtils.isBlank(messageId)) {
            MessageStatusHelper.markFailed(messageId);
        }
    }
}
