/*
 * Gson wrapper binding the JSON "nation" array to a list of Nation.
 */
package com.vellara.mvp.model.entity.config;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ResNation implements Serializable {
    @SerializedName("nation")
    public ArrayList<Nation> nations;
}
