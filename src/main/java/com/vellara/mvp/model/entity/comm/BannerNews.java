/*
 * Gson-mapped banner news topic with a cover, title, counts, creation time and tags. The tag
 * getter returns an empty list instead of null. The cover key is matched exactly as
 * "conver_picture".
 */
package com.vellara.mvp.model.entity.comm;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class BannerNews implements Serializable {

  @SerializedName("conver_picture")
  public String bannerNewsCoverPicture;

  @SerializedName("create_time")
  public long bannerNewsCreateTime;

  @SerializedName("like_count")
  public int bannerNewsLikeCount;

  @SerializedName("reply_count")
  public int bannerNewsReplyCount;

  @SerializedName("tags")
  public ArrayList<Tag> bannerNewsTags;

  @SerializedName("title")
  public String bannerNewsTitle;

  @SerializedName("topic_id")
  public int bannerNewsTopicId;

  /**
   * Returns a new, unstored empty list when the "tags" key was absent.
   */
  public ArrayList<Tag> getTags() {
    return bannerNewsTags != null ? bannerNewsTags : new ArrayList<>();
  }
}
