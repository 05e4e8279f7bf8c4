/*
 * Holds the Rank array of TopPlayer entries; getTopRanks returns an empty list in place of null.
 */
package com.vellara.mvp.model.entity.rank;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class TopPlayerRank implements Serializable {
    @SerializedName("Rank")
    public ArrayList<TopPlayer> topPlayers;

    public ArrayList<TopPlayer> getTopRanks() {
        return topPlayers != null ? topPlayers : new ArrayList<>();
    }
}
