/*
 * Base for requests: subclasses fill params and requestType in their constructors, and
 * handleResponse is the hook for the server reply, doing nothing unless overridden.
 */
package com.miraro.chatbot.request;

import com.miraro.chatbot.mqtt.JsonParams;

import java.util.Map;

public abstract class Request2 {
    /**
     * Public and returned as-is by getParams, so changes made through either path affect the same
     * map.
     */
    public Map<String, Object> params;

    protected String requestType;

    public String getRequestType() {
        return requestType;
    }

    public void handleResponse(JsonParams resp) {
    }

    public Map<String, Object> getParams() {
        return params;
    }
}
