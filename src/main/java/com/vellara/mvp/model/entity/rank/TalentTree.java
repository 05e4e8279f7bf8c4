/*
 * Named list of TalentData entries under the talent key; getTalentList returns a new empty list
 * instead of null when that key is missing.
 */
package com.vellara.mvp.model.entity.rank;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class TalentTree implements Serializable {
    @SerializedName("name")
    public String tName;
    @SerializedName("talent")
    public ArrayList<TalentData> talentList;

    public ArrayList<TalentData> getTalentList() {
        return talentList != null ? talentList : new ArrayList<>();
    }
}
