/*
 * Holds the single token string from a token reply; it stays null when the key is missing.
 */
package com.vellara.mvp.model.entity.im.response;

import java.io.Serializable;

public final class ChatGetTokenData implements Serializable {
    private String token;

    public final String getToken() {
        return this.token;
    }

    public final void setToken(String token) {
        this.token = token;
    }
}
