/*
 * Gson-mapped inbox message about a review, reply or like, tied to another user, a topic and a
 * review. The integer message type drives every display helper: which comment line to show, which
 * reply text to show and whether the "more" and comment views appear. Several getters read nested
 * objects with no null check, so their presence follows from the type.
 */
package com.vellara.mvp.model.entity.comm;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.vellara.app.config.AppConfig;
import com.vellara.mobile.R;

import java.io.Serializable;

public class CommMessage implements Serializable {

  /**
   * Type codes: 1 and 2 are comment messages, and 3 to 5 are likes of a topic, a review or a
   * reply.
   */
  public static final int MESSAGE_TYPE_LIKE_REPLY = 5;
  public static final int MESSAGE_TYPE_LIKE_REVIEW = 4;
  public static final int MESSAGE_TYPE_LIKE_TOPIC = 3;
  public static final int MESSAGE_TYPE_REPLY = 2;
  public static final int MESSAGE_TYPE_REVIEW = 1;

  @SerializedName("message")
  public String commMessage;

  @SerializedName("message_id")
  public String commMessageID;

  @SerializedName("deleted")
  public boolean commMessageIsDeleted;

  @SerializedName("other_user_info")
  public UserInfo commMessageOtherUserInfo;

  @SerializedName("reply_message")
  public String commMessageReplyMessage;

  @SerializedName("review_item")
  public Review commMessageReview;

  @SerializedName("message_time")
  public long commMessageTimer;

  @SerializedName("topic_data")
  public Topic commMessageTopic;

  @SerializedName("message_type")
  public int commMessageType;

  public String cursor = "0";

  /**
   * Reads commMessageOtherUserInfo directly, so it must be non-null. CommLike.getAccountID returns
   * -1 in that case instead.
   */
  public int getAccountID() {
    return commMessageOtherUserInfo.accountID;
  }

  /**
   * Type 1 gives "". Type 2 reads the reviewMessage field, and type 4 calls getReviewMessage(),
   * both on commMessageReview, which must be non-null for those types. Type 5 uses this message's
   * own text. Each non-empty result is a light "my comment" label, a close tag, then dark text.
   */
  public String getCommentShow(Context context) {

    if (commMessageType == MESSAGE_TYPE_REVIEW)
      return "";
    else if (commMessageType == MESSAGE_TYPE_REPLY)
      return AppConfig.fontColorLight + context.getResources().getString(R.string.STRID_my_comment_) + " " + AppConfig.fontClose + AppConfig.fontColorDark + commMessageReview.reviewMessage;
    else if (commMessageType == MESSAGE_TYPE_LIKE_REVIEW)
      return AppConfig.fontColorLight + context.getResources().getString(R.string.STRID_my_comment_) + " " + AppConfig.fontClose + AppConfig.fontColorDark + commMessageReview.getReviewMessage();
    else if (commMessageType == MESSAGE_TYPE_LIKE_REPLY)
      return AppConfig.fontColorLight + context.getResources().getString(R.string.STRID_my_comment_) + " " + AppConfig.fontClose + AppConfig.fontColorDark + commMessage;
    else
      return "";
  }

  /**
   * message_time in seconds is scaled to milliseconds, so 5 becomes 5000.
   */
  public long getCreateTime() {
    return commMessageTimer * 1000;
  }

  /**
   * Needs commMessageOtherUserInfo to be non-null.
   */
  public String getHeader1() {
    return commMessageOtherUserInfo.accountHeadUrl;
  }

  /**
   * Likes map to localized strings: type 3 gives "post", and types 4 and 5 give "comment". Type 1
   * shows the review text and needs commMessageReview. Type 2 shows this message's text. Unknown
   * types give "".
   */
  public String getReplyShow(Context context) {

    if (commMessageType == MESSAGE_TYPE_LIKE_TOPIC)
      return context.getResources().getString(R.string.STRID_liked_this_post);
    else if (commMessageType == MESSAGE_TYPE_LIKE_REVIEW || commMessageType == MESSAGE_TYPE_LIKE_REPLY)
      return context.getResources().getString(R.string.STRID_liked_this_comment);
    else if (commMessageType == MESSAGE_TYPE_REVIEW)
      return commMessageReview.reviewMessage;
    else if (commMessageType == MESSAGE_TYPE_REPLY)
      return commMessage;
    else
      return "";
  }

  /**
   * Needs commMessageOtherUserInfo to be non-null.
   */
  public String getUserName1() {
    return commMessageOtherUserInfo.accountNickName;
  }

  public boolean isMessageComment() {
    return commMessageType == MESSAGE_TYPE_REVIEW || commMessageType == MESSAGE_TYPE_REPLY;
  }

  /**
   * The like types 3, 4 and 5 never overlap the comment types in isMessageComment.
   */
  public boolean isMessageLike() {
    return commMessageType == MESSAGE_TYPE_LIKE_TOPIC || commMessageType == MESSAGE_TYPE_LIKE_REVIEW || commMessageType == MESSAGE_TYPE_LIKE_REPLY;
  }

  /**
   * Matches the types for which getCommentShow returns a non-empty string: 2, 4 and 5.
   */
  public boolean showComment() {
    return commMessageType == MESSAGE_TYPE_REPLY || commMessageType == MESSAGE_TYPE_LIKE_REVIEW || commMessageType == MESSAGE_TYPE_LIKE_REPLY;
  }

  /**
   * Same type set as isMessageComment: 1 and 2.
   */
  public boolean showMore() {
    return commMessageType == MESSAGE_TYPE_REVIEW || commMessageType == MESSAGE_TYPE_REPLY;
  }
}
