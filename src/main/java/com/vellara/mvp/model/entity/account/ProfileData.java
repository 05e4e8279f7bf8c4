/*
 * Serializable profile bundle that combines a battle summary, teammate match options, the Profile
 * itself and four unread counters for likes, messages, notices and replies.
 */
package com.vellara.mvp.model.entity.account;

import com.google.gson.annotations.SerializedName;
import com.vellara.mvp.model.entity.battle.BattleBrief;

import java.io.Serializable;
import java.util.ArrayList;

public class ProfileData implements Serializable {

    @SerializedName("battle_field")
    public BattleBrief battleBrief;

    @SerializedName("teammate_match_option")
    public MatchOption matchOption;

    @SerializedName("profile")
    public Profile profile;

    @SerializedName("un_read_like_count")
    public int unReadLikeCount;

    @SerializedName("un_read_message_count")
    public int unReadMessageCount;

    @SerializedName("un_read_notice_count")
    public int unReadNoticeCount;

    @SerializedName("un_read_reply_count")
    public int unReadReplyCount;

    /**
     * Delegates to matchOption.getAllTags with no null check, so it throws NullPointerException
     * when teammate_match_option was absent.
     */
    public ArrayList<String> getAllSeeking() {
        return matchOption.getAllTags();
    }
}
