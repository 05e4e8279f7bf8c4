/*
 * Gson wrapper binding the JSON "equip" array to a list of Equip.
 */
package com.vellara.mvp.model.entity.config;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ResEquip implements Serializable {
    @SerializedName("equip")
    public ArrayList<Equip> equips;
}
