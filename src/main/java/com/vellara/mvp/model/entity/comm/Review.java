/*
 * One comment on a topic, read from JSON, with the first replies embedded, plus like and reply
 * counts and flags. Getters follow the same pattern as Reply. Seconds become milliseconds, a
 * missing author gives "" for the name and null for the avatar, and zero counts become "".
 * getLastReply and getHtmlReviewMessage build HTML-like strings from the AppConfig font tags.
 * isMySelf checks the author against the current account in Account2.
 */
package com.vellara.mvp.model.entity.comm;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.vellara.app.App;
import com.vellara.app.config.AppConfig;
import com.vellara.app.localData.Account2;

import java.io.Serializable;
import java.util.ArrayList;

public class Review implements Serializable {
    @SerializedName("user_info")
    public UserInfo userInfo;
    @SerializedName("review_id")
    public int reviewID;
    @SerializedName("topic_id")
    public int reviewTopicID;
    @SerializedName("message")
    public String reviewMessage;
    @SerializedName("like_count")
    public int reviewLikeCount;
    @SerializedName("reply_count")
    public int reveiwReplyCount;
    @SerializedName("replies")
    public ArrayList<Reply> replies;
    @SerializedName("review_time")
    public long reviewCreateTime;
    @SerializedName("liked")
    public boolean reviewLiked;
    @SerializedName("hottest")
    public boolean isHottest;
    @SerializedName("power")
    public int reviewPower;
    @SerializedName("deleted")
    public boolean isDeleted;

    /**
     * ReviewList.getDataList stores the page cursor here after parsing.
     */
    public String cursor;  //非网路数据

    public long getCreateTime() {
        return reviewCreateTime * 1000;
    }

    /**
     * False when there is no user info; otherwise Account2 decides by the author's accountID.
     */
    public boolean isMySelf() {
        if (userInfo != null) {
            return Account2.getInstance(App.getApplication()).isCurrentAccount(userInfo.accountID);
        } else {
            return false;
        }
    }

    public String getReviewUserName() {
        String userName = "";
        if (userInfo != null) {
            userName = userInfo.accountNickName;
        }
        return userName;
    }

    /**
     * Returns null, not "", when user info is missing.
     */
    public String getReviewUserHeaderUrl() {
        String result = null;
        if (userInfo != null) {
            result = userInfo.accountHeadUrl;
        }
        return result;
    }

    /**
     * Formats only the first element of replies through Reply.getShortShow. It returns null when
     * the list is null or empty.
     */
    public String getLastReply() {
        String result = null;
        if (replies != null && replies.size() > 0) {
            result = replies.get(0).getShortShow();
        }
        return result;
    }

    /**
     * A count of 0 gives ""; 3 gives "3".
     */
    public String getReviewReplyCount() {
        String result = "";
        if (reveiwReplyCount != 0) {
            result += reveiwReplyCount;
        }
        return result;
    }

    public String getReviewMessage() {
        return reviewMessage;
    }

    /**
     * The name and ": " are wrapped in fontColorLight and fontClose, then fontColorDark and the
     * message follow. A missing author leaves an empty name before the colon.
     */
    public String getHtmlReviewMessage(Context context) {
        String reuserName = "";
        if (userInfo != null) {
            reuserName = userInfo.accountNickName;
        }
        return AppConfig.fontColorLight + reuserName + ": " + AppConfig.fontClose + AppConfig.fontColorDark + reviewMessage;
    }

    public String getReviewLikeCount() {
        String result = "";
        if (reviewLikeCount != 0) {
            result += reviewLikeCount;
        }
        return result;
    }

    /**
     * Relies on the reply_count number, not on the size of replies, so it can be true while the
     * embedded replies list is empty.
     */
    public boolean haveReply() {
        return reveiwReplyCount > 0;
    }

}
