package com.miraro.chatbot.task2;

import com.miraro.chatbot.mqtt.ElvaMqttManager;
import com.miraro.chatbot.request.Request2;

/** Sends one request over the support MQTT connection; its answer is routed back to it by type. */
public class ApplyConfigTask implements Runnable {
    private final Request2 request;

    public ApplyConfigTask(Request2 request) {
        this.request = request;
    }

    @Override
    public void run() {
        // The callback is registered before sending so an answer that comes at once still finds
        // it.
        ElvaMqttManager.getInstance().registerCallback(request);
        ElvaMqttManager.getInstance().send(request);
    }
}
