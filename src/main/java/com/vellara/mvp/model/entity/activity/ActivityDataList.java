/*
 * Gson-mapped wrapper for the activities array. getDataList returns the parsed list, or a new
 * empty list each call when the key was absent.
 */
package com.vellara.mvp.model.entity.activity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ActivityDataList implements Serializable {
    @SerializedName("activities")
    public ArrayList<ActivityData> dataList;

    public ArrayList getDataList(){
        if (dataList != null){
            return dataList;
        }
        return new ArrayList();
    }
}
