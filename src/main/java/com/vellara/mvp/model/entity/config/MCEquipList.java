/*
 * Wraps the "mc_equip" JSON array; getData hands back a new empty list when the array was absent,
 * so its result is never null.
 */
package com.vellara.mvp.model.entity.config;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class MCEquipList implements Serializable {

    @SerializedName("mc_equip")
    public ArrayList<MCEquip> listData;

    public ArrayList<MCEquip> getData() {
        return null != listData ? listData : new ArrayList<>();
    }
}
