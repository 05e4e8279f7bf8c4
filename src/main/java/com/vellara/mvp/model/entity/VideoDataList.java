/*
 * Gson wrapper for VideoData under the list key; getVideoList returns that list, or a new empty
 * raw ArrayList when it is null.
 */
package com.vellara.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class VideoDataList implements Serializable {

    @SerializedName("list")
    public ArrayList<VideoData> vdDataList;

    public ArrayList getVideoList() {
        if (this.vdDataList != null) {
            return this.vdDataList;
        }
        return new ArrayList();
    }
}
