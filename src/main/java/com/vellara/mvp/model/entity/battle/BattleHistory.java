/*
 * One entry in a player's battle history, parsed by Gson, with helpers that format it for a list
 * row. The grade icon, the kill/death/assist line, the game type label and the match time are all
 * derived from raw fields. acccountID is not carried by each entry; BattleHistoryList fills it in
 * after parsing.
 */
package com.vellara.mvp.model.entity.battle;

import android.content.Context;
import android.widget.ImageView;

import com.google.gson.annotations.SerializedName;
import com.vellara.app.utils.FormatUtils;
import com.vellara.mobile.R;

import java.io.Serializable;

public class BattleHistory implements Serializable {
    /**
     * Set by BattleHistoryList.initAccountID from the list's top-level account_id; it stays 0
     * until that call.
     */
    public int acccountID;
    @SerializedName("battle_id")
    public long battleId;
    @SerializedName("hero_id")
    public int bhHeroId;
    @SerializedName("grade_type")
    public int bhGradeType;// grade type 评分类型   int32 :用来区分mvp 黄金 白银 青铜 跑路   0:跑路 1:MVP 2:黄金 3:白银 4:青铜   int类型，其他类型
    @SerializedName("score")
    public int bdScore;//score 分数
    @SerializedName("kill_num")
    public int bhKill;//kill numer 击杀
    @SerializedName("assist_num")
    public int bhAssist;//assit number 助攻
    @SerializedName("death_num")
    public int bhDeath;//death number 死亡
    @SerializedName("win")
    public boolean bhIsWin;//是否获胜
    @SerializedName("head")
    public String bhHead;//头像
    @SerializedName("picture")
    public String bhSkin;//皮肤
    @SerializedName("battle_type")
    public int battleType;
    @SerializedName("time")
    public long time; //历史记录 时间

    /**
     * Same grade-to-icon mapping as BattleData, except that the MVP icon follows this battle's own
     * win flag. Grade 0 or any unknown value keeps the escape icon.
     */
    public void showBattleGrade(ImageView gradeV) {
        int resId = R.drawable.icon_grade_escape;
        switch (bhGradeType) {
            case 1:
                resId = bhIsWin ? R.drawable.icon_grade_mvp_win : R.drawable.icon_grade_mvp_loss;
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
     * time is in seconds, and multiplying by 1000 gives the milliseconds FormatUtils takes, e.g.
     * 1600000000 becomes 1600000000000.
     */
    public String showTime() {
        return FormatUtils.formatMonthDayTime(((long) time) * 1000);
    }

    public String showBattleScore3() {
        return bhKill + " / " + bhDeath + " / " + bhAssist;
    }

    /**
     * battleType 1, 2, 4 and 5 map to the classic, rank, brawl and AI string resources. Any other
     * value, 3 included, returns an empty string.
     */
    public String showBattleType(Context context) {
        String battleTypeStr = "";
        switch (battleType) {
            case 1:
                battleTypeStr = context.getString(R.string.STRID_game_type_classic);
                break;
            case 2:
                battleTypeStr = context.getString(R.string.STRID_game_type_rank);
                break;
            case 4:
                battleTypeStr = context.getString(R.string.STRID_game_type_brawl);
                break;
            case 5:
                battleTypeStr = context.getString(R.string.STRID_game_type_ai);
                break;
        }
        return battleTypeStr;
    }


    /**
     * bdScore is in hundredths, so 1234 becomes 12.34f before one-decimal formatting.
     */
    public String getScore() {
        return FormatUtils.formatOneDecimal(bdScore / 100f);
    }

    public String showBHAssist() {
        return String.valueOf(bhAssist);
    }

    public String showBHDeath() {
        return String.valueOf(bhDeath);
    }

    public String showBHKill() {
        return String.valueOf(bhKill);
    }
}
