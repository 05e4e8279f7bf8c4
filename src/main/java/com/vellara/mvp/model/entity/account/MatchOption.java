/*
 * Teammate-matching preferences mapped from JSON lists and turned out in two ways. getAllTags
 * builds display labels through GameDataHelper. The getConfig methods return either the first list
 * value with a default of 1, or the values joined with commas. Any list may be null, and every
 * method checks for that before reading.
 */
package com.vellara.mvp.model.entity.account;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.vellara.app.utils.GameDataHelper;
import com.qiniu.android.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class MatchOption implements Serializable {

    @SerializedName("battle_type")
    public ArrayList<Integer> matchOptionBT;

    @SerializedName("big_rank_level")
    public ArrayList<Integer> matchOptionBRL;

    @SerializedName("lan")
    public ArrayList<String> matchOptionLan;

    @SerializedName("sort")
    public ArrayList<Integer> matchOptionSort;

    @SerializedName("player_count")
    public ArrayList<Integer> matchOptionPlayerCount;

    /**
     * Adds labels in a fixed order: languages, rank levels, battle types, sorts, then player
     * counts. Language names are added as GameDataHelper returns them, even when empty, while
     * labels from the other four lists are added only when non-empty. Duplicate labels are kept,
     * and a null list adds nothing.
     */
    public ArrayList<String> getAllTags() {
        ArrayList<String> teamTags = new ArrayList<>();
        if (matchOptionLan != null) {
            for (String lan : matchOptionLan) {
                teamTags.add(GameDataHelper.getLanguageName(lan));
            }
        }
        if (matchOptionBRL != null) {
            for (Integer rank : matchOptionBRL) {
                String rankName = GameDataHelper.getRankName(rank);
                if (!TextUtils.isEmpty(rankName)) {
                    teamTags.add(rankName);
                }
            }
        }
        if (matchOptionBT != null) {
            for (Integer type : matchOptionBT) {
                String gameTypeName = GameDataHelper.getGameTypeName(type);
                if (!TextUtils.isEmpty(gameTypeName)) {
                    teamTags.add(gameTypeName);
                }
            }
        }
        if (matchOptionSort != null) {
            for (Integer sort : matchOptionSort) {
                String heroType = GameDataHelper.getHeroTypeName(sort);
                if (!TextUtils.isEmpty(heroType)) {
                    teamTags.add(heroType);
                }
            }
        }
        if (matchOptionPlayerCount != null) {
            for (Integer count : matchOptionPlayerCount) {
                String gameFormName = GameDataHelper.getTeammateFormName(count);
                if (!TextUtils.isEmpty(gameFormName)) {
                    teamTags.add(gameFormName);
                }
            }
        }

        return teamTags;
    }

    /**
     * Returns the first rank level, or 1 when the list is null or empty; for example, [3, 5] gives
     * 3 and the other entries are ignored.
     */
    public int getConfigBRL() {
        if (matchOptionBRL != null && matchOptionBRL.size() > 0) {
            return Integer.valueOf(matchOptionBRL.get(0));
        }
        return 1;
    }

    /**
     * Same rule for battle type: the first entry, or 1 when there is none.
     */
    public int getConfigBT() {
        if (matchOptionBT != null && matchOptionBT.size() > 0) {
            return Integer.valueOf(matchOptionBT.get(0));
        }
        return 1;
    }

    /**
     * Turns each code into text with String.valueOf, so a null element becomes "null", then joins
     * them with commas using Qiniu's StringUtils.join. For example, ["en", "id"] gives "en,id",
     * and a null or empty list gives an empty string.
     */
    public String getConfigLan() {
        if (matchOptionLan == null || matchOptionLan.size() == 0) {
            return "";
        }
        String[] values = new String[matchOptionLan.size()];
        for (int i = 0; i < matchOptionLan.size(); i++) {
            values[i] = String.valueOf(matchOptionLan.get(i));
        }
        return StringUtils.join(values, ",");
    }

    /**
     * Joins player counts as text, so [1, 5] gives "1,5". The <= 0 test acts like == 0 here
     * because size is never negative.
     */
    public String getConfigPlayerCount() {
        if (matchOptionPlayerCount == null || matchOptionPlayerCount.size() <= 0) {
            return "";
        }
        String[] values = new String[matchOptionPlayerCount.size()];
        for (int i = 0; i < matchOptionPlayerCount.size(); i++) {
            values[i] = String.valueOf(matchOptionPlayerCount.get(i));
        }
        return StringUtils.join(values, ",");
    }

    /**
     * Same comma-joined form for the sort values, with an empty string when there are none.
     */
    public String getConfigSort() {
        if (matchOptionSort == null || matchOptionSort.size() <= 0) {
            return "";
        }
        String[] values = new String[matchOptionSort.size()];
        for (int i = 0; i < matchOptionSort.size(); i++) {
            values[i] = String.valueOf(matchOptionSort.get(i));
        }
        return StringUtils.join(values, ",");
    }
}
