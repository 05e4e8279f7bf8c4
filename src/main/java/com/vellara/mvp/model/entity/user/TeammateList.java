/*
 * Wraps one page of teammates. getDataList writes the page cursor into every Teammate and returns
 * the held list itself, or a new empty list when user_list was absent.
 */
package com.vellara.mvp.model.entity.user;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class TeammateList implements Serializable {

    @SerializedName("user_list")
    public ArrayList<Teammate> dataArrayList;

    @SerializedName("cursor")
    public String cursor;

    public ArrayList getDataList() {
        if (dataArrayList != null) {
            for (Teammate item : dataArrayList) {
                item.cursor = cursor;
            }
            return dataArrayList;
        } else {
            return new ArrayList();
        }
    }
}
