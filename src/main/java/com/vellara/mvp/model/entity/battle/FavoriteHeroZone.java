/*
 * Gson-mapped holder for three favorite-hero lists under the JSON keys "0", "1" and "2". A key
 * missing from the JSON leaves its list null, because no getter supplies a default.
 */
package com.vellara.mvp.model.entity.battle;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class FavoriteHeroZone implements Serializable {

  @SerializedName("0")
  public ArrayList<FavoriteHero> fhAll;

  @SerializedName("1")
  public ArrayList<FavoriteHero> fhClassic;

  @SerializedName("2")
  public ArrayList<FavoriteHero> fhRank;
}
