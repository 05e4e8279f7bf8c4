/*
 * One page of topics with server totals and a paging cursor. getDataList copies the cursor into
 * every Topic and returns the parsed list, or a new empty list when the key was absent. isEnd
 * reads the same cursor.
 */
package com.vellara.mvp.model.entity.comm;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class TopicList implements Serializable {

    //返回服务端的总数
    @SerializedName("total")
    public int totalPost;
    //返回服务端的总点击量
    @SerializedName("total_clicks")
    public int totalClick;

    @SerializedName("topic_list")
    public ArrayList<Topic> dataList;

    @SerializedName("cursor")
    public String cursor;

    public ArrayList getDataList() {

        ArrayList result;

        if (null != dataList) {
            result = dataList;
            // Each topic keeps the cursor of the page it arrived in.
            for (Topic dataItem : dataList) {
                dataItem.cursor = this.cursor;
            }
        } else {
            result = new ArrayList();
        }

        return result;
    }

    /**
     * True when the response carried no cursor or an empty one; a null cursor counts as empty.
     */
    public boolean isEnd() {
        return TextUtils.isEmpty(cursor);
    }

}
