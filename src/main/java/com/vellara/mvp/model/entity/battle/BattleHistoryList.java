/*
 * Gson-mapped page of battle history that carries the account id once at the top level.
 * initAccountID copies it into every parsed BattleHistory and must be called after parsing for
 * those entries to get it. getBattleHistoryList returns a new empty list when history is absent.
 */
package com.vellara.mvp.model.entity.battle;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class BattleHistoryList implements Serializable {
    @SerializedName("history")
    public ArrayList<BattleHistory> bhList;
    @SerializedName("account_id")
    public int account_id;

    public ArrayList getBattleHistoryList() {
        if (bhList != null) {
            return bhList;
        } else {
            return new ArrayList<BattleHistory>();
        }
    }
    public void initAccountID(){
        if (bhList == null) return;
        for(BattleHistory history : bhList){
            history.acccountID = account_id;
        }
    }
}
