/*
 * Gson-mapped skin with up to three price slots (A, B, C), each holding an amount and a type code.
 * Getters pick the amount for a given code, build CDN image URLs and parse the rgb1 color.
 * Equality depends on heroId, which HeroSkin.getSkins fills in, together with skinID.
 */
package com.vellara.mvp.model.entity.battle;

import android.graphics.Color;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.vellara.app.localData.ConfigCache;

import java.io.Serializable;

/**
 * 皮肤
 */

public class Skin implements Serializable {

  @SerializedName("hero_id")
  public int heroId;

  @SerializedName("is_having")
  public boolean isHaving;

  @SerializedName("price_a")
  public int priceA;

  @SerializedName("price_b")
  public int priceB;

  @SerializedName("price_c")
  public int priceC;

  @SerializedName("price_type_a")
  public int priceTypeA;

  @SerializedName("price_type_b")
  public int priceTypeB;

  @SerializedName("price_type_c")
  public int priceTypeC;

  @SerializedName("rgb1")
  public String rgb1;

  @SerializedName("head")
  public String skinHead;

  @SerializedName("skin_id")
  public int skinID;

  @SerializedName("skin_name")
  public String skinName;

  @SerializedName("picture")
  public String skinPicture;

  @SerializedName("sort_image")
  public String skinSort;

  @SerializedName("sort_img")
  public String skinSort2;

  @SerializedName("sort")
  public int sort;

  @SerializedName("templet_id")
  public int templet_id;

  /**
   * Two skins are equal only when both heroId and skinID match. Other fields, such as price or
   * ownership, are ignored.
   */
  @Override
  public boolean equals(Object obj) {
    return obj instanceof Skin
        && ((Skin) obj).heroId == heroId
        && ((Skin) obj).skinID == skinID;
  }

  /**
   * Checks slots A, B and C in that order and returns the amount of the first slot whose type is
   * 601. For example, priceTypeA=300, priceTypeB=601 and priceB=50 gives 50. It returns 0 when no
   * slot has that type.
   */
  public int getChip601() {

    if (priceTypeA == 601) {
      return priceA;
    } else if (priceTypeB == 601) {
      return priceB;
    } else if (priceTypeC == 601) {
      return priceC;
    } else {
      return 0;
    }
  }

  /**
   * Same A, B, C scan as getChip601, but matches type code 602.
   */
  public int getChip602() {

    if (priceTypeA == 602) {
      return priceA;
    } else if (priceTypeB == 602) {
      return priceB;
    } else if (priceTypeC == 602) {
      return priceC;
    } else {
      return 0;
    }
  }

  /**
   * Same A, B, C scan, matching type code 300. getCoin and getMasonry can both return non-zero
   * values when the skin has two price types.
   */
  public int getCoin() {

    if (priceTypeA == 300) {
      return priceA;
    } else if (priceTypeB == 300) {
      return priceB;
    } else if (priceTypeC == 300) {
      return priceC;
    } else {
      return 0;
    }
  }

  /**
   * Same A, B, C scan, matching type code 301.
   */
  public int getMasonry() {

    if (priceTypeA == 301) {
      return priceA;
    } else if (priceTypeB == 301) {
      return priceB;
    } else if (priceTypeC == 301) {
      return priceC;
    } else {
      return 0;
    }
  }

  /**
   * 皮肤颜色
   */
  public int[] getSkinColors() {
    // Same parse as FavoriteHero: "12_34_56" becomes opaque argb(255, 12, 34, 56). It throws on a
    // null rgb1, on fewer than three parts or on a non-numeric part, so check haveSkinColor()
    // first.
    String[] strs = rgb1.split("_");
    int color = Color.argb(255, Integer.valueOf(strs[0]), Integer.valueOf(strs[1]), Integer.valueOf(strs[2]));
    return new int[]{color, 0, 0};
  }

  /**
   * 皮肤大图
   */
  public String getSkinPicture() {
    // Prefixes the relative picture path with the CDN base from ConfigCache. The field itself
    // stays relative.
    return ConfigCache.getCdnUrl() + skinPicture;
  }

  /**
   * Builds a CDN URL from "sort_img". The "sort_image" field in skinSort is only tested by
   * hasSkinSort and is not given a prefix.
   */
  public String getSkinSort2() {
    return ConfigCache.getCdnUrl() + skinSort2;
  }

  public boolean hasSkinSort() {
    return !TextUtils.isEmpty(skinSort);
  }

  public boolean haveSkinColor() {
    return !TextUtils.isEmpty(rgb1);
  }
}
