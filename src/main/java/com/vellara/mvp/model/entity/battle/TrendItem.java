/*
 * One data point in a win-rate trend: a timestamp, match count, MVP count, victories and win rate,
 * filled by Gson. The getters return the stored values, except the date, which is converted from
 * seconds to milliseconds.
 */
package com.vellara.mvp.model.entity.battle;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class TrendItem implements Serializable {

  private long date;

  private int matches;

  private int mvp;

  private int victory;

  @SerializedName("win_rate")
  private int winRate;

  /**
   * Multiplies the stored seconds by 1000 to get milliseconds, so 86400 becomes 86400000.
   */
  public final long getDate() {
    return date * 1000;
  }

  public final int getMatches() {
    return matches;
  }

  public final int getMvp() {
    return mvp;
  }

  public final int getVictory() {
    return victory;
  }

  public final int getWinRate() {
    return winRate;
  }

  /**
   * Stores the value unscaled, so pass seconds. getDate applies the ×1000 scaling.
   */
  public final void setDate(long date) {
    this.date = date;
  }

  public final void setMatches(int matches) {
    this.matches = matches;
  }

  public final void setMvp(int mvp) {
    this.mvp = mvp;
  }

  public final void setVictory(int victory) {
    this.victory = victory;
  }

  public final void setWinRate(int winRate) {
    this.winRate = winRate;
  }
}
