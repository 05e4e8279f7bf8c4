/*
 * Gson reads and writes the payload: parseFromJson builds one from a message's JSON, toString
 * turns it back into a JSON string, and the setters fill one before it is written.
 */
package com.vellara.mvp.model.entity.im.response;

import com.google.gson.Gson;

import timber.log.Timber;

import java.io.Serializable;

/**
 * Photo payload of a chat message: the image URL (a local path until uploaded) and its size.
 */
public class RtmPhoto implements Serializable {

    //    {"url":"xxx","width":1,"height":1}
    private String url;
    private int width;
    private int height;

    /**
     * Returns null for null or empty input and for JSON that Gson cannot parse, logging the
     * failure, so callers must check for null.
     */
    public static RtmPhoto parseFromJson(String json) {
        RtmPhoto rtmPhoto = null;
        if (json == null || json.equals("")) return rtmPhoto;
        try {
            rtmPhoto = new Gson().fromJson(json, RtmPhoto.class);
        } catch (Exception e) {
            Timber.d("%s parse to RtmPhoto error", json);
            e.printStackTrace();
        }
        return rtmPhoto;
    }

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
