/*
 * One official topic entry read from JSON. Its helpers turn a missing author or a zero reply count
 * into empty strings for display.
 */
package com.vellara.mvp.model.entity.comm;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class OfficalNews implements Serializable {

    @SerializedName("topic_id")
    public int topicID;
    @SerializedName("title")
    public String topicTitle;
    @SerializedName("reply_count")
    public int topicReplyCount;
    @SerializedName("cover_picture")
    public String topicCoverPicture;
    @SerializedName("create_time")
    public long topicCreateTime;
    @SerializedName("user_info")
    public UserInfo topicUserInfo;
    @SerializedName("tags")
    public ArrayList<Tag> topicTags;
    @SerializedName("like_count")
    public int topicLikeCount;

    /**
     * Starts as "0"; OfficalNewsList.getDataList overwrites it with the cursor of the page this
     * item came in.
     */
    public String cursor = "0";

    public String getUserName() {
        // An empty name stands in when user_info was absent.
        return topicUserInfo == null ? "" : topicUserInfo.accountNickName;
    }

    /**
     * A count of 0 gives "" so nothing is shown; 12 gives "12".
     */
    public String getReplyCount() {
        String result = "";
        if (topicReplyCount != 0) {
            result = topicReplyCount + "";
        }
        return result;
    }
}
