/*
 * A tag with a name and an id, read from the name and tag_id keys; EsportsMatch and EsportsVideo
 * carry a tagId read from the same tag_id key.
 */
package com.vellara.mvp.model.entity.esport;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class EsportsTag implements Serializable {
    private String name;
    @SerializedName("tag_id")
    private Integer tagId;

    public final String getName() {
        return this.name;
    }

    public final Integer getTagId() {
        return this.tagId;
    }

    public final void setName(String value) {
        this.name = value;
    }

    public final void setTagId(Integer tagId) {
        this.tagId = tagId;
    }
}
