/*
 * Payload for a chat list response: Gson fills messages from the messages key, each element a
 * ChatMessage, and a missing key leaves it null.
 */
package com.vellara.mvp.model.entity.esport;

import java.io.Serializable;
import java.util.List;

public final class EsportsChatListData implements Serializable {

    private List<ChatMessage> messages;

    public final List<ChatMessage> getMessages() {
        return messages;
    }

    public final void setMessages(List<ChatMessage> messages) {
        this.messages = messages;
    }
}
