/*
 * Gson-mapped holder for one hero's id and the list of that hero's skins.
 */
package com.vellara.mvp.model.entity.battle;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class HeroSkin implements Serializable {

  @SerializedName("hero_id")
  public int heroID;

  @SerializedName("skins")
  public ArrayList<Skin> skins;

  /**
   * Writes heroID into every Skin on each call, so Skin.equals, which compares heroId and skinID,
   * sees the owning hero. A null list returns a new empty list, which is not stored.
   */
  public ArrayList<Skin> getSkins() {

    if (skins != null) {

      for (Skin item : skins) {
        item.heroId = heroID;
      }

      return skins;
    } else {
      return new ArrayList<>();
    }
  }
}
