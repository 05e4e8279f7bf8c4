/*
 * A single tap notice as read from JSON: its text, creation time, sender Account, ID and two int
 * codes. isLike and isReaded turn the codes into flags, and setReaded marks the notice read in
 * place.
 */
package com.vellara.mvp.model.entity.tapnotice;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class TapNotice implements Serializable {
    private String content;
    @SerializedName("created_at")
    private long createdAt;
    @SerializedName("from_account")
    private Account fromAccount;
    private String id;
    private int state;
    private int type;

    public final String getContent() {
        return this.content;
    }

    /**
     * Every read scales the stored value by 1000, but setCreatedAt stores its argument unscaled,
     * so setCreatedAt(5) followed by getCreatedAt() yields 5000.
     */
    public final long getCreatedAt() {
        return this.createdAt * 1000;
    }

    public final Account getFromAccount() {
        return this.fromAccount;
    }

    public final String getId() {
        return this.id;
    }

    public final int getState() {
        return this.state;
    }

    public final int getType() {
        return this.type;
    }

    public final boolean isLike() {
        // Only type 1 counts as a like.
        return this.type == 1;
    }

    public final boolean isReaded() {
        // State 0 means read; any other state counts as unread.
        return this.state == 0;
    }

    public final void setContent(String content) {
        this.content = content;
    }

    public final void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public final void setFromAccount(Account account) {
        this.fromAccount = account;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setReaded() {
        this.state = 0;
    }

    public final void setState(int state) {
        this.state = state;
    }

    public final void setType(int type) {
        this.type = type;
    }
}
