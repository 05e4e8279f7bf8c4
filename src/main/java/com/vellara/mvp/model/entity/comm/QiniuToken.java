/*
 * Carries an upload token from the server with its CDN host and a numeric token type, all read
 * straight from JSON.
 */
package com.vellara.mvp.model.entity.comm;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class QiniuToken implements Serializable {

    @SerializedName("token")
    public String token;
    @SerializedName("cdn_host")
    public String tokenCDN;
    @SerializedName("token_type")
    public int tokenType;
}
