/*
 * Wraps the "recommend_users" array; getDataList returns it, or a new empty list when the key was
 * absent.
 */
package com.vellara.mvp.model.entity.comm;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class RecomSomeOneList implements Serializable {
    @SerializedName("recommend_users")
    public ArrayList<RecomSomeOne> dataList;

    public ArrayList getDataList() {

        ArrayList result;

        if (null != dataList) {
            result = dataList;
        } else {
            result = new ArrayList();
        }

        return result;
    }
}
