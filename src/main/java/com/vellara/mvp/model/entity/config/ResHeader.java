/*
 * Gson wrapper binding the JSON "player_head" array to a list of Header.
 */
package com.vellara.mvp.model.entity.config;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ResHeader implements Serializable{
    @SerializedName("player_head")
    public ArrayList<Header> headers;
}
