package com.miraro.chatbot.task2;

import com.miraro.chatbot.mqtt.ElvaMqttManager;

/** Starts the support MQTT session for a chat state: 0 the bot chat, 3 the agent chat. */
public class SetFlagTask implements Runnable {
    private final int state;

    public SetFlagTask(int state) {
        this.state = state;
    }

    @Override
    public void run() {
        // Any state other than 3 starts the bot session.
        ElvaMqttManager.getInstance().startSession(state == 3);
    }
}
