/*
 * Describes one video as Gson reads it: id, title, picture, the url and fb_url strings, tag and
 * start time. Every getter returns the parsed value except getStartAt, which converts it.
 */
package com.vellara.mvp.model.entity.esport;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class EsportsVideo implements Serializable {
    @SerializedName("fb_url")
    private String fbUrl;
    /**
     * Long id from the id key; null if the key is absent.
     */
    private Long id;
    private String picture;
    @SerializedName("start_at")
    private Long startAt;
    @SerializedName("tag_id")
    private Integer tagId;
    private String title;
    private String url;

    public final String getFbUrl() {
        return this.fbUrl;
    }

    public final Long getId() {
        return this.id;
    }

    public final String getPicture() {
        return this.picture;
    }

    /**
     * Returns null unchanged and otherwise start_at multiplied by 1000, so 1700000000 becomes
     * 1700000000000. setStartAt keeps the raw value, so passing this result back would scale it
     * twice.
     */
    public final Long getStartAt() {
        return this.startAt != null ? this.startAt * 1000 : null;
    }

    public final Integer getTagId() {
        return this.tagId;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getUrl() {
        return this.url;
    }

    public final void setFbUrl(String fbUrl) {
        this.fbUrl = fbUrl;
    }

    public final void setId(Long id) {
        this.id = id;
    }

    public final void setPicture(String picture) {

        this.picture = picture;
    }

    public final void setStartAt(Long startAt) {
        this.startAt = startAt;
    }

    public final void setTagId(Integer tagId) {
        this.tagId = tagId;
    }

    public final void setTitle(String title) {

        this.title = title;
    }

    public final void setUrl(String url) {

        this.url = url;
    }
}
