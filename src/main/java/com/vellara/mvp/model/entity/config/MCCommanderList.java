/*
 * Wraps the "mc_commander" JSON array; getData returns a new empty list in place of null, so
 * callers can loop without checking.
 */
package com.vellara.mvp.model.entity.config;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class MCCommanderList implements Serializable {

    @SerializedName("mc_commander")
    public ArrayList<MCCommander> listData;

    public ArrayList<MCCommander> getData() {
        return null != listData ? listData : new ArrayList<>();
    }
}
