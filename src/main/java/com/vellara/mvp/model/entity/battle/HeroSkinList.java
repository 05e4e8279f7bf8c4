/*
 * Gson-mapped wrapper for the "hero_skins" array. getSkins returns a new empty list when the array
 * is absent, so callers can iterate without a null check.
 */
package com.vellara.mvp.model.entity.battle;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class HeroSkinList implements Serializable {

  @SerializedName("hero_skins")
  public ArrayList<HeroSkin> heroSkins;

  public ArrayList<HeroSkin> getSkins() {
    return heroSkins != null ? heroSkins : new ArrayList<>();
  }
}
