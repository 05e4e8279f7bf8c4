/*
 * Wraps the "attr_desc" JSON array of AttrDesc entries; getData never returns null and hands back
 * a new empty list when the array was absent.
 */
package com.vellara.mvp.model.entity.config;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class AttrDescList implements Serializable {

    @SerializedName("attr_desc")
    public ArrayList<AttrDesc> listData;

    public ArrayList<AttrDesc> getData() {
        return null != listData ? listData : new ArrayList<>();
    }
}
