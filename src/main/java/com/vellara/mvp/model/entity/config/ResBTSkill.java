/*
 * Gson wrapper binding the JSON "battle_skill" array to a list of BTSkill.
 */
package com.vellara.mvp.model.entity.config;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ResBTSkill implements Serializable {
    @SerializedName("battle_skill")
    public ArrayList<BTSkill> btSkills;
}
