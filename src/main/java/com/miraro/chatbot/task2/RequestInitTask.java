package com.miraro.chatbot.task2;

import android.content.Context;

import com.miraro.chatbot.core.ElvaSdk;
import com.miraro.chatbot.network.MessageUtils;

/** Runs the SDK's init request once (without the periodic re-init). */
public class RequestInitTask implements Runnable {
    private final Context context;

    public RequestInitTask(Context context) {
        this.context = context;
    }

    /** True for the support servers' own hosts: the configured domain and its subdomains. */
    public static boolean isAihelpDomain(String host) {
        String domain = ElvaSdk.getInstance().getSdkConfig().getDomain();
        if (MessageUtils.isBlank(host) || MessageUtils.isBlank(domain)) {
            return false;
        }
        // Case is ignored. The leading dot keeps look-alike hosts out: with "example.com",
        // "api.example.com" matches but "myexample.com" does not.
        return host.equalsIgnoreCase(domain) || host.toLowerCase().endsWith("." + domain.toLowerCase());
    }

    @Override
    public void run() {
        new SdkInitTask(context, null).run();
    }
}
