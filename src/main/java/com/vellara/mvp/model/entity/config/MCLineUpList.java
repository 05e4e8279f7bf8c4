/*
 * Gson wrapper for the "mc_relation_recommand" array of lineups; getData returns an empty list
 * when the key is absent.
 */
package com.vellara.mvp.model.entity.config;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class MCLineUpList implements Serializable {
    @SerializedName("mc_relation_recommand")
    public ArrayList<MCLineUp> listData;

    public ArrayList<MCLineUp> getData() {
        return listData != null ? listData : new ArrayList<>();
    }
}
