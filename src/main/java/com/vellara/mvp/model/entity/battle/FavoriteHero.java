/*
 * Gson-mapped record for one hero in a favorites list, with the hero's portrait, skin, match
 * counts and a skin color string. The helpers turn these raw fields into display values: an opaque
 * color, a win-rate text and checks for optional fields. Call haveSkinColor() before
 * getSkinColors(), because the parse needs rgb1 to be present.
 */
package com.vellara.mvp.model.entity.battle;

import android.graphics.Color;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.vellara.app.utils.GameDataHelper;

import java.io.Serializable;

public class FavoriteHero implements Serializable {

    @SerializedName("head")
    public String fHeroHead;

    @SerializedName("hero_id")
    public int fHeroId;

    @SerializedName("name")
    public String fHeroName;

    @SerializedName("picture")
    public String fHeroPic;

    @SerializedName("skin_id")
    public int fHeroSkinID;

    @SerializedName("skin_name")
    public String fHeroSkinName;

    @SerializedName("sort_image")
    public String fHeroSkinSort;

    @SerializedName("total_cnt")
    public int fHeroTotal;

    @SerializedName("win_cnt")
    public int fHeroWin;

    @SerializedName("rgb1")
    public String rgb1;

    @SerializedName("templet_id")
    public int templet_id;

    /**
     * Splits rgb1 on "_" and reads the first three parts as red, green and blue, so "12_34_56"
     * gives argb(255, 12, 34, 56). A null rgb1 throws NullPointerException, fewer than three parts
     * throws ArrayIndexOutOfBoundsException, and a non-numeric part throws NumberFormatException.
     * The last two array slots are always 0.
     */
    public int[] getSkinColors() {
        String[] strs = rgb1.split("_");
        int color = Color.argb(255, Integer.valueOf(strs[0]), Integer.valueOf(strs[1]), Integer.valueOf(strs[2]));
        return new int[]{color, 0, 0};
    }

    public String getWinRate() {

        // Passes wins and total games, in that order, to GameDataHelper.getPercentText.
        return GameDataHelper.getPercentText(fHeroWin, fHeroTotal);
    }

    public boolean hasSkinSort() {
        return !TextUtils.isEmpty(fHeroSkinSort);
    }

    public boolean haveSkinColor() {
        return !TextUtils.isEmpty(rgb1);
    }
}
