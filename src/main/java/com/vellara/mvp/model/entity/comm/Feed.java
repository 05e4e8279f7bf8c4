/*
 * Gson-mapped feed entry from one account: a topic, review, reply or like, plus that account's
 * rank. The getters convert time to milliseconds, give rank fallbacks and build review markup. The
 * cursor is filled in from the page by FeedsList.getDataList.
 */
package com.vellara.mvp.model.entity.comm;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.vellara.app.config.AppConfig;
import com.vellara.app.utils.GameDataHelper;

import java.io.Serializable;

public class Feed implements Serializable {

  /**
   * Feed type codes 1 to 5. They are numbered differently from CommMessage's message types.
   */
  public static final int FEED_TYPE_LIKE_REVIEW = 5;
  public static final int FEED_TYPE_LIKE_TOPIC = 4;
  public static final int FEED_TYPE_REPLY = 3;
  public static final int FEED_TYPE_REVIEW = 2;
  public static final int FEED_TYPE_TOPIC = 1;

  @SerializedName("child_rank")
  public String accoundChildRank;

  @SerializedName("rank")
  public int accoundRank;

  @SerializedName("account_id")
  public int feedAccountID;

  @SerializedName("head_icon")
  public String feedHeadIcon;

  @SerializedName("feed_id")
  public String feedID;

  @SerializedName("nick_name")
  public String feedNickName;

  @SerializedName("feed_time")
  public long feedTime;

  @SerializedName("feed_type")
  public int feedType;

  @SerializedName("message")
  public String replyMessage;

  @SerializedName("review_item")
  public Review review;

  @SerializedName("topic_data")
  public Topic topic;

  /**
   * Stays "0" unless FeedsList.getDataList overwrites it with the page cursor.
   */
  public String cursor = "0";

  /**
   * feed_time is in seconds, so 10 becomes 10000 milliseconds.
   */
  public long getFeedTime() {
    return feedTime * 1000;
  }

  /**
   * Shows "--" when child_rank is null or empty.
   */
  public String getRankLevel() {
    return TextUtils.isEmpty(accoundChildRank) ? "--" : accoundChildRank;
  }

  public int getRankLevelRes() {
    return GameDataHelper.getRankIcon(accoundRank);
  }

  public String getTextCommentsShow() {
    // Reads review.userInfo with no checks, so it suits only entries that carry a review with user
    // info. It gives blue nickname and ": ", a close tag, then light review text.
    return AppConfig.fontColorBlue + review.userInfo.accountNickName + ": " + AppConfig.fontClose + AppConfig.fontColorLight + review.reviewMessage;
  }

  /**
   * A rank of 0 is read as having no rank info.
   */
  public boolean hasRankInfo() {
    return accoundRank != 0;
  }
}
