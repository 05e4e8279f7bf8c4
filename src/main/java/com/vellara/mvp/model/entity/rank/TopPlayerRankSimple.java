/*
 * Lighter rank entry that holds only the nested player and that player's power value.
 */
package com.vellara.mvp.model.entity.rank;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.vellara.app.localData.ConfigCache;

import java.io.Serializable;

public class TopPlayerRankSimple implements Serializable {
    @SerializedName("Player")
    public PlayerData playerData;
    @SerializedName("Power")
    public int playerPower;

    public String showHeaderUrl(Context ctx) {
        // A null player gives an empty string. Otherwise a non-empty face path is returned as is,
        // and an empty or null one falls back to the ConfigCache icon URL for pFaceId.
        if (playerData != null) {
            if (!TextUtils.isEmpty(playerData.pFacePath)) {
                return playerData.pFacePath;
            } else {
                return ConfigCache.getInstance().getHeaderIconUrl(playerData.pFaceId);
            }
        } else {
            return "";
        }
    }
}
