package com.vellara.mvp.model.entity.battle;

import com.google.gson.annotations.SerializedName;
import com.vellara.app.utils.GameDataHelper;

import java.io.Serializable;

/**
 * 历史汇总数据  统计最近
 */
public class BattleStatics implements Serializable {
    /**
     * Aggregated stats for one game mode; all of them default to 0 when their keys are absent.
     */
    @SerializedName("total_num")
    public int bsTotal;//total number 总场次
    @SerializedName("win_num")
    public int bsWin;//win number 胜利场次
    @SerializedName("mvp_num")
    public int bsMvp;//mvp number 获得MVP场次
    /**
     * KDA is scaled by 100, so 350 means 3.50.
     */
    @SerializedName("ave_kda")
    public int bsKda;//KDA  需要除100
    @SerializedName("total_dead_num")
    public int bsTotalDeath;//总死亡次数
    @SerializedName("first_blood_num")
    public int bsFirstBlood;//first blood number 一血场次
    /**
     * Despite its field name, this holds the kill_2 (double kill) count.
     */
    @SerializedName("kill_2")
    public int bsWinStreak;//kill 2
    @SerializedName("kill_3")
    public int bsTripleKill;//kill 3  三杀
    @SerializedName("kill_4")
    public int bsManiac;//kill 4  疯狂
    @SerializedName("kill_5")
    public int bsSavage;//kill 5  野蛮
    @SerializedName("kill_n")
    public int bsLegendary;//kill n  传奇

    @SerializedName("ave_hurt")
    public int bsHurt;//hurt 英雄平均输出
    @SerializedName("ave_behurted")
    public int bsHurted;//behurted 受到平均伤害
    @SerializedName("ave_money")
    public int bsMoney;//money 平均每场获得
    @SerializedName("ave_join")
    public int bsJoin;//join 铭文池参与场次数
    @SerializedName("ave_tower_hurt")
    public int bsTowerHurt;//平均防御塔伤害

    public String getBsTotal() {
        return String.valueOf(bsTotal);
    }

    public String getBsFirstBlood() {
        return String.valueOf(bsFirstBlood);
    }

    public String getBsWinStreak() {
        return String.valueOf(bsWinStreak);
    }

    public String getBsTripleKill() {
        return String.valueOf(bsTripleKill);
    }

    public String getBsManiac() {
        return String.valueOf(bsManiac);
    }

    public String getBsSavage() {
        return String.valueOf(bsSavage);
    }

    public String getBsLegendary() {
        return String.valueOf(bsLegendary);
    }

    public String getBsMvp() {
        return String.valueOf(bsMvp);
    }

    public String getBsWin() {
        return String.valueOf(bsWin);
    }

    /**
     * Average deaths per game in float division, so 7 deaths over 2 games gives 3.5; zero games
     * returns 0.
     */
    public float getAvgDeath() {
        return bsTotal == 0 ? 0 : (float) bsTotalDeath / bsTotal;
    }

    /**
     * Win count against total games, as percent text.
     */
    public String getWinRate() {
        return GameDataHelper.getPercentText(bsWin, bsTotal);
    }
}
