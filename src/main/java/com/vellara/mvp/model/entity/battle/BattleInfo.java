/*
 * Full record of one battle: both teams' rosters as BattleData lists, plus the outcome, the battle
 * type, the start time and the duration. getBaseInfoShow builds the header line by joining the
 * game type name, the formatted timestamp and the formatted minutes with "  |  " separators, all
 * produced by GameDataHelper.
 */
package com.vellara.mvp.model.entity.battle;

import com.google.gson.annotations.SerializedName;
import com.vellara.app.utils.GameDataHelper;

import java.io.Serializable;
import java.util.ArrayList;

public class BattleInfo implements Serializable {

    @SerializedName("my_team_win")
    public boolean isWin;//是否获胜
    @SerializedName("time")
    public long battleCreateTime;//时间,时间戳类型，单位秒,32位无符号整型，不构成有效范围
    @SerializedName("battle_type")
    public int battleType;   //battle type 战斗类型   int32 ：1=经典模式  2=排位模式  4=乱斗模式
    @SerializedName("my_team")
    public ArrayList<BattleData> leftTeam;
    @SerializedName("enemy_team")
    public ArrayList<BattleData> rightTeam;
    @SerializedName("battle_time")
    public int battleDurning;//battle timer 战斗时长   int32 ：单位秒


    public String getBaseInfoShow(){
        return GameDataHelper.getGameTypeName(battleType) + "  |  "+ GameDataHelper.formatTimestamp(battleCreateTime)
                +"  |  " + GameDataHelper.formatMinutes(battleDurning);
    }
}
