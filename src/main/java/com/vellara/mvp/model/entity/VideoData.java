/*
 * Serializable video item mapped by Gson, which also derives values: the publish time scaled by
 * 1000 and a video ID cut out of a YouTube link.
 */
package com.vellara.mvp.model.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VideoData implements Serializable {
    @SerializedName("author")
    public String vdAuthor;

    @SerializedName("cover_picture")
    public String vdCover;

    @SerializedName("desc")
    public String vdDesc;

    private String vdExtractorUrl;

    @SerializedName("id")
    public int vdId;

    @SerializedName("title")
    public String vdTitle;

    @SerializedName("video_url")
    public String vdUrl;

    @SerializedName("look_num")
    public int vdViewCount; //播放数

    @SerializedName("publish_time")
    public long vdPublishTime;

    @SerializedName("TopicTag")
    public String vdChannel;//频道

    @SerializedName("video_id")
    public String vdYoutubeId;

    public String getVdExtractorUrl() {
        return this.vdExtractorUrl;
    }

    /**
     * Scales the stored value by 1000, so 1500 becomes 1500000, treating it as seconds and
     * returning milliseconds.
     */
    public long getVdPublishTime() {
        return vdPublishTime * 1000L;
    }

    public String getVidFromUrl() {
        if (TextUtils.isEmpty(vdUrl)) {
            return "";
        } else if (vdUrl.startsWith("https://www.youtube.com/watch?v=")) {
            return vdUrl.replace("https://www.youtube.com/watch?v=", "").replace("&t", "");
        } else if (vdUrl.startsWith("https://youtu.be/")) {
            return vdUrl.replace("https://youtu.be/", "").replace("&t", "");
        } else {
            return "";
        }
    }

    public void setVdExtractorUrl(String vdExtractorUrl) {
        this.vdExtractorUrl = vdExtractorUrl;
    }
}
