/*
 * Holds one chat message as Gson reads it from JSON, with snake_case keys mapped to fields by the
 * SerializedName annotations. Its only logic is in getTime, which scales the stored time by 1000.
 */
package com.vellara.mvp.model.entity.esport;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class ChatMessage implements Serializable {

    @SerializedName("account_id")
    private Long account;
    @SerializedName("chat_id")
    private Long chatId;
    private String content;
    private String name;
    private Long time;

    public final Long getAccount() {
        return this.account;
    }

    public final Long getChatId() {
        return this.chatId;
    }

    public final String getContent() {
        return this.content;
    }

    public final String getName() {
        return this.name;
    }

    /**
     * A null time stays null, so unboxing cannot throw. Otherwise the raw value is multiplied by
     * 1000, so 1700000000 becomes 1700000000000. setTime stores the raw value, so pass it unscaled
     * numbers; passing in the result of this getter would scale it twice.
     */
    public final Long getTime() {
        return time != null ? time * 1000 : null;
    }

    public final void setAccount(Long account) {
        this.account = account;
    }

    public final void setChatId(Long chatId) {
        this.chatId = chatId;
    }

    public final void setContent(String content) {
        this.content = content;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setTime(Long time) {
        this.time = time;
    }
}
