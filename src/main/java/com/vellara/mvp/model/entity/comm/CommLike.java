/*
 * Gson-mapped "like" notification: who liked, what was liked (its type, topic, review and reply
 * ids) and when. The getters turn the type into localized labels and colored markup, using the
 * type constants from CommMessage.
 */
package com.vellara.mvp.model.entity.comm;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.vellara.app.config.AppConfig;
import com.vellara.mobile.R;

import java.io.Serializable;

public class CommLike implements Serializable {

  @SerializedName("message_id")
  public String commLikeMessageID;

  @SerializedName("other_user_info")
  public UserInfo commLikeOtherUserInfo;

  @SerializedName("reply_id")
  public int commLikeReplyID;

  @SerializedName("review_id")
  public int commLikeReviewID;

  @SerializedName("message_time")
  public long commLikeTimer;

  @SerializedName("text")
  public String commLikeTitle;

  @SerializedName("topic_id")
  public int commLikeTopicID;

  @SerializedName("message_type")
  public int commLikeType;

  public String cursor = "0";

  /**
   * Returns -1 in place of an account id when other_user_info is absent.
   */
  public int getAccountID() {

    if (commLikeOtherUserInfo != null) {
      return commLikeOtherUserInfo.accountID;
    } else {
      return -1;
    }
  }

  /**
   * message_time is in seconds, so it is multiplied by 1000 to give milliseconds.
   */
  public long getCreateTime() {
    return commLikeTimer * 1000;
  }

  /**
   * The topic-like type picks the "liked this post" string. Every other type, including unknown
   * codes, picks "liked this comment".
   */
  public String getText1Show(Context context) {
    return context.getString(commLikeType == CommMessage.MESSAGE_TYPE_LIKE_TOPIC ? R.string.STRID_liked_this_post : R.string.STRID_liked_this_comment);
  }

  public String getText2Show(Context context) {
    // Builds blue-font text with a "my post" label for topic likes, or a "my comment" label for
    // any other type. It then adds a space, a close tag, a light-font tag and the liked text.
    return (commLikeType == CommMessage.MESSAGE_TYPE_LIKE_TOPIC ? AppConfig.fontColorBlue + context.getString(R.string.STRID_my_post_) : AppConfig.fontColorBlue + context.getString(R.string.STRID_my_comment_)) + " " + AppConfig.fontClose + AppConfig.fontColorLight + commLikeTitle;
  }

  /**
   * True only for MESSAGE_TYPE_LIKE_TOPIC (3).
   */
  public boolean isForTopic() {
    return commLikeType == CommMessage.MESSAGE_TYPE_LIKE_TOPIC;
  }
}
