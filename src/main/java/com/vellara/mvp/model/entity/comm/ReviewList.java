/*
 * Wraps a page of reviews and its cursor. getDataList copies the cursor into every Review and
 * returns the parsed list, or a new empty list when the key was absent.
 */
package com.vellara.mvp.model.entity.comm;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 评论列表
 */

public class ReviewList implements Serializable {

    @SerializedName("review_items")
    public ArrayList<Review> dataList;
    @SerializedName("cursor")
    public String cursor;

    public ArrayList getDataList() {

        ArrayList result;

        if (null != dataList) {
            result = dataList;
            // Each review keeps the cursor of the page it arrived in.
            for (Review dataItem : dataList) {
                dataItem.cursor = this.cursor;
            }
        } else {
            result = new ArrayList();

        }

        return result;
    }

}
