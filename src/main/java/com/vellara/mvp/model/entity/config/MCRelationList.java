/*
 * Gson wrapper for the "mc_relation" array; getData substitutes an empty list when the array is
 * missing, so callers can iterate without a null check.
 */
package com.vellara.mvp.model.entity.config;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class MCRelationList implements Serializable {
    @SerializedName("mc_relation")
    public ArrayList<MCRelation> listData;

    public ArrayList<MCRelation> getData() {
        return listData != null ? listData : new ArrayList<>();
    }
}
