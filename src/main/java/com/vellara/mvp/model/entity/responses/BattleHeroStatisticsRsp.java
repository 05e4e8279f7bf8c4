/*
 * Describes the hero battle statistics payload: per-role maps keyed by integer id, a list of hero
 * ids, and two averaged stat blocks of one shared type, personal and server-wide. The
 * SerializedName annotations map the snake_case and capitalised JSON keys onto these fields;
 * unannotated fields keep their own names as keys.
 */
package com.vellara.mvp.model.entity.responses;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class BattleHeroStatisticsRsp
    extends BaseResponse<BattleHeroStatisticsRsp.BattleHeroStatisticsData> {

  public static class BattleHeroStatisticsData implements Serializable {

    @SerializedName("role_reference") public Map<Integer, Float> roleReference;
    @SerializedName("role_win_rate") public Map<Integer, Float> roleWinRate;
    @SerializedName("hero_list") public List<Integer> heroList;
    @SerializedName("PersonalAvg") public HeroAvgStatisticHeroAvgStatistic personalAvg;
    @SerializedName("ServerAvg") public HeroAvgStatisticHeroAvgStatistic serverAvg;
  }

  public static class HeroAvgStatisticHeroAvgStatistic implements Serializable {
    @SerializedName("hero_dmg") public float heroDmg;
    @SerializedName("dmg_taken") public float dmgTaken;
    public float kills;
    public float deaths;
    public float assists;
    public float gold;
    public boolean valid;
  }
}
