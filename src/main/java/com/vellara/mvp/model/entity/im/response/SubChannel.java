/*
 * One entry in a Channel's items list. It maps the channel_key and lan_key keys of the reply onto
 * channelKey and lanKey and keeps a plain name beside them. All three are strings that stay null
 * when their key is absent.
 */
package com.vellara.mvp.model.entity.im.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class SubChannel implements Serializable {
    @SerializedName("channel_key")
    private String channelKey;
    @SerializedName("lan_key")
    private String lanKey;
    private String name;

    public final String getChannelKey() {
        return this.channelKey;
    }

    public final String getLanKey() {
        return this.lanKey;
    }

    public final String getName() {
        return this.name;
    }

    public final void setChannelKey(String channelKey) {
        this.channelKey = channelKey;
    }

    public final void setLanKey(String lanKey) {
        this.lanKey = lanKey;
    }

    public final void setName(String name) {
        this.name = name;
    }
}
