/*
 * Wraps the "tags" array of a response; getDataList returns that list, or a new empty one when the
 * key was absent.
 */
package com.vellara.mvp.model.entity.comm;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class OfficalTagList implements Serializable {

    @SerializedName("tags")
    public ArrayList<Tag> dataList;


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
