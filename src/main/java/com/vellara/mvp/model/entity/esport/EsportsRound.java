/*
 * Holds one round of an EsportsMatch as Gson parses it: the battle id, the index from the index
 * key and the winning camp, each null when its key is absent.
 */
package com.vellara.mvp.model.entity.esport;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class EsportsRound implements Serializable {
    /**
     * A String, like battleId in EsportsRoundDetail, so the two can be compared with equals.
     */
    @SerializedName("battle_id")
    private String battleId;
    private Integer index;
    @SerializedName("win_camp")
    private Integer winCamp;


    public final String getBattleId() {
        return battleId;
    }

    public final Integer getIndex() {
        return index;
    }

    public final Integer getWinCamp() {
        return winCamp;
    }

    public final void setBattleId(String battleId) {
        this.battleId = battleId;
    }

    public final void setIndex(Integer index) {
        this.index = index;
    }

    public final void setWinCamp(Integer winCamp) {
        this.winCamp = winCamp;
    }
}
