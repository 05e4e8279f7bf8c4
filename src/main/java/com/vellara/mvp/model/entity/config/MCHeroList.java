/*
 * Gson wrapper for the "mc_hero" array; getData returns an empty list instead of null when the key
 * is absent.
 */
package com.vellara.mvp.model.entity.config;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class MCHeroList implements Serializable {
    @SerializedName("mc_hero")
    public ArrayList<MCHero> listData;

    public ArrayList<MCHero> getData() {
        return listData != null ? listData : new ArrayList<>();
    }
}
