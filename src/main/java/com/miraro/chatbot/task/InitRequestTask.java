package com.miraro.chatbot.task;

import android.content.Context;

import com.miraro.chatbot.task2.SdkInitTask;

/** The periodic re-init (every initPeriod seconds the init answer asks for). */
public class InitRequestTask extends java.util.TimerTask {
    private final Context context;

    public InitRequestTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        // Runs on the Timer's single thread, so a slow init delays the next tick until it returns.
        new SdkInitTask(context, null).run();
    }
}
