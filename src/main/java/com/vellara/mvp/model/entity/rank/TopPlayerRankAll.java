/*
 * Ranking for one hero id, holding simplified player entries under the TopPLayerRank key.
 * getTopRankSimple returns an empty list when that array is null.
 */
package com.vellara.mvp.model.entity.rank;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class TopPlayerRankAll implements Serializable {
    @SerializedName("hero_id")
    public int heroId;
    @SerializedName("TopPLayerRank")
    public ArrayList<TopPlayerRankSimple> topPlayerRankSimple;

    public ArrayList<TopPlayerRankSimple> getTopRankSimple() {
        return topPlayerRankSimple != null ? topPlayerRankSimple : new ArrayList<>();
    }
}
