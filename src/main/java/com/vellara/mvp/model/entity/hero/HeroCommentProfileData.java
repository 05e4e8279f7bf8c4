/*
 * Score summary read by Gson: an average from "avg_score", a map from "score_group" and a total
 * count. Each is exposed through a getter and setter with no computation.
 */
package com.vellara.mvp.model.entity.hero;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

public final class HeroCommentProfileData implements Serializable {
    @SerializedName("avg_score")
    private float avgScore;
    /**
     * Gson builds the Integer keys by parsing the JSON object's string keys, so a non-numeric key
     * makes parsing fail.
     */
    @SerializedName("score_group")
    private Map<Integer, Integer> scoreGroup;
    private long total;

    public final float getAvgScore() {
        return this.avgScore;
    }

    public final Map<Integer, Integer> getScoreGroup() {
        return this.scoreGroup;
    }

    public final long getTotal() {
        return this.total;
    }

    public final void setAvgScore(float avgScore) {
        this.avgScore = avgScore;
    }

    public final void setScoreGroup(Map<Integer, Integer> scoreGroup) {
        this.scoreGroup = scoreGroup;
    }

    public final void setTotal(long total) {
        this.total = total;
    }
}
