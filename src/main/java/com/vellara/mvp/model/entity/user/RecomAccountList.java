/*
 * Wraps one page of recommended users with its cursor. getDatas copies that cursor onto every
 * RecomAccount and returns the held list, or a new empty list when none arrived.
 */
package com.vellara.mvp.model.entity.user;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class RecomAccountList implements Serializable {

    @SerializedName("recommend_users")
    public ArrayList<RecomAccount> dataArrayList;


    @SerializedName("cursor")
    public String cursor;

    public ArrayList getDatas() {
        if (dataArrayList != null) {
            for (RecomAccount item : dataArrayList) {
                item.cursor = cursor;
            }
            return dataArrayList;
        } else {
            return new ArrayList();
        }
    }
}
