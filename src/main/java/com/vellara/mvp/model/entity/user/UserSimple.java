/*
 * Bundles a user's profile, battle summary, matching options and flags from JSON. Two delegating
 * getters expose the profile's self tags and the match option's tags.
 */
package com.vellara.mvp.model.entity.user;

import com.google.gson.annotations.SerializedName;
import com.vellara.mvp.model.entity.account.MatchOption;
import com.vellara.mvp.model.entity.battle.BattleBrief;
import com.vellara.mvp.model.entity.comm.Tag;

import java.io.Serializable;
import java.util.ArrayList;

public class UserSimple implements Serializable {

    @SerializedName("profile")
    public UserProfileSimple userProfileSimple;

    @SerializedName("show_battle_history")
    public boolean showHistory;

    @SerializedName("battle_field")
    public BattleBrief battleBrief;

    @SerializedName("same_attrs")
    public String sameAttrs;

    @SerializedName("teammate_match_option")
    public MatchOption matchOption;

    @SerializedName("is_myself")
    public boolean isMySelf;


    public ArrayList<Tag> getAllSelfTags() {
        // Requires the profile to be set; a null profile makes this throw NullPointerException.
        return userProfileSimple.getAllSelfTags();
    }

    public ArrayList<String> getAllSeeking() {
        // Likewise requires teammate_match_option to have been present.
        return matchOption.getAllTags();
    }

}
