/*
 * Holds one VideoData plus recommended videos read from the recommend_vidoes key;
 * getRecommendVideos returns a new empty list instead of null.
 */
package com.vellara.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class VideoDetailData implements Serializable {

    @SerializedName("recommend_vidoes")
    private ArrayList<VideoData> recoommendVideos;

    @SerializedName("video")
    public VideoData video;

    public ArrayList getRecommendVideos() {
        if (this.recoommendVideos != null) {
            return this.recoommendVideos;
        }
        return new ArrayList();
    }
}
