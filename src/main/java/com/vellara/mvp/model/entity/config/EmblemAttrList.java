/*
 * Wraps the "emblem_attr" JSON array; getData puts a new empty list in place of a missing one, so
 * callers can iterate without a null check.
 */
package com.vellara.mvp.model.entity.config;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class EmblemAttrList implements Serializable{

    @SerializedName("emblem_attr")
    public ArrayList<EmblemAttr> listData;

    public ArrayList<EmblemAttr> getData() {
        return null != listData ? listData : new ArrayList<>();
    }
}
