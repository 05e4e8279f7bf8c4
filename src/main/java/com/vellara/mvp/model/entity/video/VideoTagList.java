/*
 * Gson maps the JSON tags array into dataList, and getDataList returns that list, or a new empty
 * list whenever the field is null.
 */
package com.vellara.mvp.model.entity.video;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class VideoTagList implements Serializable {

    @SerializedName("tags")
    public ArrayList<VideoTag> dataList; //视频标签列表

    /**
     * 获取数据集，为空时返回空列表
     */
    public ArrayList getDataList() {
        if (dataList != null) {
            return dataList;
        }
        return new ArrayList<VideoTag>();
    }
}
