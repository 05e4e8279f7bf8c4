/*
 * One player's line in a finished battle, parsed by Gson, with helpers that format the raw
 * integers for display. Score is held in hundredths and divided down before formatting. Kill,
 * death, assist, damage and gold counts are turned into strings one by one. The getPct family
 * turns a stat into a ratio of a maximum supplied by the caller. showBattleGrade writes a drawable
 * straight onto the passed ImageView, so it must run where that view may be touched.
 */
package com.vellara.mvp.model.entity.battle;

import android.widget.ImageView;

import com.google.gson.annotations.SerializedName;
import com.vellara.app.utils.FormatUtils;
import com.vellara.app.utils.GameDataHelper;
import com.vellara.mobile.R;

import java.io.Serializable;

public class BattleData implements Serializable {
    @SerializedName("is_myself")
    public boolean bgIsMyself;//是否自己

    @SerializedName("head")
    public String bdHead;//头像
    @SerializedName("player_name")
    public String bdPlayerName;//名字
    @SerializedName("gender")
    public int bdGender;//gender 性别  male_m = 1,mail_f = 2,
    @SerializedName("nation")
    public int bdNation;//nation 国籍
    @SerializedName("rank")
    public int rank;//rank 段位
    @SerializedName("child_rank")
    public String childRank;//child rank 星级
    @SerializedName("hero_level")
    public int bdHeroLevel;//Hero level 等级
    @SerializedName("hero_id")
    public int bdHeroId;//Hero id 英雄ID
    @SerializedName("equip")
    public int[] bdEquips;//equips 装备   int32[] 使用说明：  ID:[0-6],依次对应库编号1-7，ID:[-1],数组表示为空
    @SerializedName("hero_hurt")
    public int bdHeroHurt;//hero hurt 对英雄总伤害
    @SerializedName("hurted")
    public int bdHurted;//hurted 承受伤害
    @SerializedName("total_gold")
    public int bdTotalGold;//total gold 获得金钱
    @SerializedName("tower_hurt")
    public int bdTowerHurt;//Tower hurt 对防御塔总伤害
    @SerializedName("kill_num")
    public int bdKill;//kill numer 击杀
    @SerializedName("assist_num")
    public int bdAssist;//assit number 助攻
    @SerializedName("death_num")
    public int bdDeath;//death number 死亡
    @SerializedName("grade_type")
    public int bdGrade;// grade type 评分类型   int32 :用来区分mvp 黄金 白银 青铜 跑路   0:跑路 1:MVP 2:黄金 3:白银 4:青铜   int类型，其他类型
    @SerializedName("score")
    public int bdScore;//score 分数

    public String getBaseInfo() {
        return "RANK | " + "2019-12-25 11:25" + " | " + "12minutes";
    }

    /**
     * bdGrade 1 picks the MVP win or loss icon depending on isSkinEnable, and 2, 3 and 4 pick
     * gold, silver and copper. 0 or any other value keeps the escape icon set before the switch.
     */
    public void showBattleGrade(ImageView gradeV, boolean isSkinEnable) {
        int resId = R.drawable.icon_grade_escape;
        switch (bdGrade) {
            case 1:
                resId = isSkinEnable ? R.drawable.icon_grade_mvp_win : R.drawable.icon_grade_mvp_loss;
                break;
            case 2:
                resId = R.drawable.icon_grade_gold;
                break;
            case 3:
                resId = R.drawable.icon_grade_silver;
                break;
            case 4:
                resId = R.drawable.icon_grade_copper;
                break;
        }
        gradeV.setBackgroundResource(resId);
    }

    /**
     * The rank-to-icon mapping lives in GameDataHelper; this only passes the rank through.
     */
    public int getRankLevelRes() {
        return GameDataHelper.getRankIcon(rank);
    }

    public boolean isMySelf() {
        return bgIsMyself;
    }

    /**
     * bdScore is in hundredths, so 875 becomes 8.75f before formatOneDecimal renders it with one
     * decimal place.
     */
    public String getScore() {
        return FormatUtils.formatOneDecimal(bdScore / 100f);
    }

    public String getKill() {
        return String.valueOf(bdKill);
    }

    public String getDeath() {
        return String.valueOf(bdDeath);
    }

    public String getAssist() {
        return String.valueOf(bdAssist);
    }

    /**
     * Joins the three counts as "K / D / A", e.g. 5 kills, 2 deaths and 9 assists give "5 / 2 /
     * 9".
     */
    public String getScore3() {
        return getKill() + " / " + getDeath() + " / " + getAssist();
    }

    public String getHeroHurt() {
        return String.valueOf(bdHeroHurt);
    }

    public String getTowerHurt() {
        return String.valueOf(bdTowerHurt);
    }

    public String getHurted() {
        return String.valueOf(bdHurted);
    }

    public String getTotalGold() {
        return String.valueOf(bdTotalGold);
    }

    /**
     * Plain float division with no clamping: a value above max gives more than 1, a max of 0 gives
     * Infinity, and 0 over 0 gives NaN.
     */
    public float getPct(float value, float max) {
        return value / max;
    }

    /**
     * Each of these helpers feeds one stat into getPct against the caller's max, e.g. 12000 hero
     * damage against 20000 gives 0.6.
     */
    public float getPctOfHD(float max) {
        return getPct(bdHeroHurt, max);
    }

    public float getPctOfTD(float max) {
        return getPct(bdTowerHurt, max);
    }

    public float getPctOfDT(float max) {
        return getPct(bdHurted, max);
    }

    public float getPctOfGold(float max) {
        return getPct(bdTotalGold, max);
    }
}
