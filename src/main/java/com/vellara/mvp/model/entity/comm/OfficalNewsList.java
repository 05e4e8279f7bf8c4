/*
 * Wraps one page of official topics together with its paging cursor. getDataList copies the page
 * cursor into every item, so each entry records the page it belongs to. When the list key is
 * absent it returns a new empty list instead.
 */
package com.vellara.mvp.model.entity.comm;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class OfficalNewsList implements Serializable {

    @SerializedName("topic_list")
    public ArrayList<OfficalNews> dataList;
    @SerializedName("cursor")
    public String cursor = "0";

    public ArrayList getDataList() {

        ArrayList result;

        if (null != dataList) {
            result = dataList;
            // Writes into the shared item objects, so calling getDataList again simply repeats the
            // same assignment.
            for (OfficalNews dataItem : dataList) {
                dataItem.cursor = this.cursor;
            }
        } else {
            result = new ArrayList();

        }

        return result;
    }

}
