/*
 * Tells the server through "alice.chat.read" that messages up to the given timestamp string were
 * read; the reply is ignored.
 */
package com.miraro.chatbot.command;

import com.miraro.chatbot.request.Request2;
import com.miraro.chatbot.mqtt.JsonParams;

import java.util.HashMap;

public final class ReadCommand extends Request2 {

    public ReadCommand(String timestamp) {
        this.params= new HashMap<>();
        this.params.put("time", timestamp);
        this.requestType = "alice.chat.read";
    }

    @Override
    public void handleResponse(JsonParams params) {

    }

}
