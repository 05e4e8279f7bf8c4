/*
 * Holds one BattleStatics per JSON key "0", "1", "2" and "4", the last three matching the
 * battle_type codes for classic, rank and brawl. Missing keys stay null.
 */
package com.vellara.mvp.model.entity.battle;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BattleStaticsZone implements Serializable {
    @SerializedName("0")
    public BattleStatics bsAll;//极光
    @SerializedName("1")
    public BattleStatics bsClassic;//经典
    @SerializedName("2")
    public BattleStatics bsRank;//排位
    @SerializedName("4")
    public BattleStatics bsBrawl;//乱斗

}
