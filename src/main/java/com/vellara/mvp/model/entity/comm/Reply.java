/*
 * One reply to a review, read from JSON. Its helpers read through the nested UserInfo and fall
 * back to empty or null values when it is missing. They convert the seconds timestamp to
 * milliseconds and build a colored "name:message" string from the AppConfig font tags. isMySelf
 * asks Account2 whether the reply's author is the current account.
 */
package com.vellara.mvp.model.entity.comm;

import com.google.gson.annotations.SerializedName;
import com.vellara.app.App;
import com.vellara.app.config.AppConfig;
import com.vellara.app.localData.Account2;

import java.io.Serializable;

public class Reply implements Serializable {

    @SerializedName("user_info")
    public UserInfo userInfo;
    @SerializedName("reply_id")
    public int replyID;
    @SerializedName("topic_id")
    public int replyTopicID;
    @SerializedName("review_id")
    public int replyReviewID;
    @SerializedName("message")
    public String replyMessage;
    @SerializedName("like_count")
    public int replyLikeCount;
    @SerializedName("reply_time")
    public long replyCreateTime;
    @SerializedName("liked")
    public boolean replyLiked;

    /**
     * ReplyList.getDataList stores the page cursor here after parsing.
     */
    public String cursor; //非网络数据

    public long getCreateTime() {
        return replyCreateTime * 1000;
    }

    public String getShortShow() {
        String userName = "";
        if (userInfo != null) {
            userName = userInfo.accountNickName;
        }
        // The name is wrapped in fontColorBlue and the message in fontColorLight, each closed by
        // fontClose. With no user info the string starts with an empty name before the colon.
        return AppConfig.fontColorBlue + userName + ":" + AppConfig.fontClose + AppConfig.fontColorLight + replyMessage + AppConfig.fontClose;
    }

    public boolean isMySelf() {
        if (userInfo != null) {
            // Compares the author's accountID against the account held by Account2 for the
            // application context.
            return Account2.getInstance(App.getApplication()).isCurrentAccount(userInfo.accountID);
        } else {
            return false;
        }
    }

    public String getReplyUserName() {
        String userName = "";
        if (userInfo != null) {
            userName = userInfo.accountNickName;
        }
        return userName;
    }

    /**
     * Unlike getReplyUserName, this returns null rather than "" when there is no user info.
     */
    public String getReplyUserHeaderUrl() {
        String result = null;
        if (userInfo != null) {
            result = userInfo.accountHeadUrl;
        }
        return result;
    }

    /**
     * A count of 0 gives "" so no number is shown; 7 gives "7".
     */
    public String getReplyLikeCount() {
        String result = "";
        if (replyLikeCount != 0) {
            result += replyLikeCount;
        }
        return result;
    }


}
