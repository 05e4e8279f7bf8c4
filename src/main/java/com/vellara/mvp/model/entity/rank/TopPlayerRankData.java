/*
 * Outer rank payload: a Rank array of per-hero TopPlayerRankAll groups, and getTopRanks replaces a
 * missing array with a fresh empty list.
 */
package com.vellara.mvp.model.entity.rank;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class TopPlayerRankData implements Serializable {
    @SerializedName("Rank")
    public ArrayList<TopPlayerRankAll> topPlayerRankAlls;

    public ArrayList<TopPlayerRankAll> getTopRanks() {
        return topPlayerRankAlls != null ? topPlayerRankAlls : new ArrayList<>();
    }
}
