/*
 * One activity item: a comment on a topic or a reply to a comment, with text, time and the owner.
 * getText2Show builds a colored markup string from AppConfig font tags. The cursor is filled in
 * from the page by CommActivityList.getDataList.
 */
package com.vellara.mvp.model.entity.comm;

import com.google.gson.annotations.SerializedName;
import com.vellara.app.config.AppConfig;

import java.io.Serializable;

public class CommActivity implements Serializable {

  @SerializedName("reply_id")
  public int commActivityReplyID;

  @SerializedName("review_id")
  public int commActivityReviewID;

  @SerializedName("text_1")
  public String commActivityText1;

  @SerializedName("text_2")
  public String commActivityText2;

  @SerializedName("comment_time")
  public long commActivityTimer;

  @SerializedName("topic_id")
  public int commActivityTopicID;

  @SerializedName("owner_user_info")
  public UserInfo commActivityUser;

  /**
   * Defaults to "0" until CommActivityList.getDataList overwrites it with the page cursor.
   */
  public String cursor = "0";

  /**
   * comment_time is in seconds. It is scaled to milliseconds, so 60 becomes 60000.
   */
  public long getCreateTime() {
    return commActivityTimer * 1000;
  }

  public String getText2Show() {

    // For a topic comment, returns the blue-font tag followed by text_2. For a reply, it inserts
    // the owner's nickname, ": ", a close tag and a light-font tag before text_2, which needs
    // commActivityUser to be non-null.
    return (isForTopic() ? AppConfig.fontColorBlue : AppConfig.fontColorBlue + commActivityUser.accountNickName + ": " + AppConfig.fontClose + AppConfig.fontColorLight) + commActivityText2;
  }

  /**
   * A reply_id of 0 marks an item aimed at the topic itself; any other value is a reply.
   */
  public boolean isForTopic() {
    return commActivityReplyID == 0;
  }
}
