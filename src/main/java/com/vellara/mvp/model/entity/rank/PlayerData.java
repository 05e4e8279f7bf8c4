/*
 * Player summary inside rank replies, with each key mapped onto a p-prefixed public field. Numbers
 * default to 0 and pFacePath to null when their key is absent, and the header URL helpers treat a
 * null path as empty.
 */
package com.vellara.mvp.model.entity.rank;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PlayerData implements Serializable {
    @SerializedName("level")
    public int pLevel;
    @SerializedName("role_id")
    public int pRoleId;
    @SerializedName("name")
    public String pName;
    @SerializedName("zoneid")
    public int pZoneId;
    @SerializedName("rank_level")
    public int pRankLevel;
    @SerializedName("face_id")
    public int pFaceId;
    @SerializedName("face_path")
    public String pFacePath;
    @SerializedName("nation")
    public int pNation;//国籍
    @SerializedName("gender")
    public int pGender;
    @SerializedName("face_border_id")
    public int pFaceBorderId;
}
