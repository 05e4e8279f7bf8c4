package com.miraro.chatbot.task2;

import android.content.Context;

/**
 * Runs when neither init URL answered: tries the init again after a pause, a few times at most,
 * so a server that was briefly away still gets the SDK initialized.
 */
public class RequestProxyTask implements Runnable {
    private static final int MAX_RETRIES = 3;
    /**
     * Shared by all instances and never reset, so at most three retries per process.
     */
    private static int retries;
    private final Context context;

    public RequestProxyTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        if (retries >= MAX_RETRIES) {
            return;
        }
        retries++;
        try {
            // Waits 10, then 20, then 30 seconds, blocking the calling thread.
            Thread.sleep(10000L * retries);
        } catch (InterruptedException e) {
            // An interrupt drops this retry; its count is already used.
            return;
        }
        new SdkInitTask(context, null).run();
    }
}
