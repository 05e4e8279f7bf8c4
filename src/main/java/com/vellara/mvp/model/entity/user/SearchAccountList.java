/*
 * Wraps one page of search results. getDatas writes the page cursor into each SearchAccount, then
 * returns the held list itself, or a new empty list when the key was absent.
 */
package com.vellara.mvp.model.entity.user;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class SearchAccountList implements Serializable {

    @SerializedName("user_list")
    public ArrayList<SearchAccount> listData;

    @SerializedName("cursor")
    public String cursor;

    public ArrayList getDatas() {
        if (listData != null) {
            for (SearchAccount item : listData) {
                item.cursor = cursor;
            }
            return listData;
        } else {
            return new ArrayList();
        }
    }
}
