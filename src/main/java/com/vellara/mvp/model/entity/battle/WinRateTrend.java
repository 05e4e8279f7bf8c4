/*
 * Gson-mapped pair of trend series: a seven-day list and a thirty-day list of TrendItem. The
 * getters return the fields unchanged, so a key absent from the JSON gives null rather than an
 * empty list.
 */
package com.vellara.mvp.model.entity.battle;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class WinRateTrend implements Serializable {

  @SerializedName("seven_day")
  private List<TrendItem> sevenDay;

  @SerializedName("thirty_day")
  private List<TrendItem> thirtyDay;

  public final List<TrendItem> getSevenDay() {
    return sevenDay;
  }

  public final List<TrendItem> getThirtyDay() {
    return thirtyDay;
  }

  public final void setSevenDay(List<TrendItem> sevenDay) {
    this.sevenDay = sevenDay;
  }

  public final void setThirtyDay(List<TrendItem> thirtyDay) {
    this.thirtyDay = thirtyDay;
  }
}
