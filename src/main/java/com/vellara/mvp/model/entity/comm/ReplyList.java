/*
 * Wraps a page of replies and its cursor. getDataList copies that cursor into every Reply and
 * returns the parsed list, or a new empty list when the key was absent.
 */
package com.vellara.mvp.model.entity.comm;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ReplyList implements Serializable {

    @SerializedName("reply_items")
    public ArrayList<Reply> dataList;
    @SerializedName("cursor")
    public String cursor;

    public ArrayList getDataList() {

        ArrayList result;

        if (null != dataList) {
            result = dataList;
            // Each reply keeps the cursor of the page it arrived in.
            for (Reply dataItem : dataList) {
                dataItem.cursor = this.cursor;
            }
        } else {
            result = new ArrayList();

        }

        return result;
    }

}
