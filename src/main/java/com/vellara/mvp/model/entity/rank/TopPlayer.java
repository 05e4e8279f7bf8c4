/*
 * One ranked player with rank, power, emblem data, an integer gears array and a nested PlayerData.
 * The show methods turn these into display strings and return an empty string when the nested
 * player is null.
 */
package com.vellara.mvp.model.entity.rank;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.vellara.app.localData.ConfigCache;

import java.io.Serializable;

public class TopPlayer implements Serializable {
    @SerializedName("Rank")
    public int tpRank;
    @SerializedName("Power")
    public int tpPower;
    @SerializedName("emblems")
    public EmblemData tpEmblem;
    @SerializedName("gears")
    public int tpGears[];
    @SerializedName("Player")
    public PlayerData tpPlayer;

    public String showPlayerName() {
        return tpPlayer != null ? tpPlayer.pName : "";
    }
    public String showHeaderUrl(Context ctx) {
        // A non-empty face path wins. Otherwise the icon URL comes from ConfigCache by face id, so
        // a null path and "" both fall back.
        if (tpPlayer != null) {
            if (!TextUtils.isEmpty(tpPlayer.pFacePath)) {
                return tpPlayer.pFacePath;
            } else {
                return ConfigCache.getInstance().getHeaderIconUrl(tpPlayer.pFaceId);
            }
        } else {
            return "";
        }
    }

    public String showPower() {
        return String.valueOf(tpPower);
    }
}
