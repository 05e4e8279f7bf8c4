/*
 * Groups the emblem list, talent list and talent layer parsed from one JSON object, with list
 * getters that never return null and linear lookups by id. The lookups scan the lists directly and
 * return the first match or null, so callers must check the result for null.
 */
package com.vellara.mvp.model.entity.config;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class EmblemTalent implements Serializable {

    @SerializedName("emblem")
    public ArrayList<Emblem> emblems;

    @SerializedName("talent")
    public ArrayList<Talent> talents;

    @SerializedName("talent_layer")
    public TalentLayer talentLayer;

    /**
     * When the field is null it returns a fresh empty list that is not stored back, so adding to
     * that list does not change this object.
     */
    public ArrayList<Emblem> getEmblems() {
        return  null != emblems ? emblems : new ArrayList<>();
    }

    public ArrayList<Talent> getTalents() {
        return  null != talents ? talents : new ArrayList<>();
    }

    public Emblem getEmblem(int emblemID) {
        if (null != emblems) {
            for (int i = 0; i < emblems.size(); i++) {
                if (emblems.get(i).isEqual(emblemID)) {
                    return emblems.get(i);
                }
            }
        }
        return null;
    }

    public Talent getTalent(int talentID) {
        if (null != talents) {
            for (int i = 0; i < talents.size(); i ++) {
                if (talents.get(i).isEqual(talentID)) {
                    return talents.get(i);
                }
            }
        }
        return null;
    }

}
