/*
 * Gson-mapped news article: author, cover, related hero, id, view count, publish time and title.
 * There are no getters, so fields are read directly and publish_time stays in its raw JSON form.
 */
package com.vellara.mvp.model.entity.comm;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class News implements Serializable {

  @SerializedName("author")
  public String newsAuthor;

  @SerializedName("cover_picture")
  public String newsCover;

  @SerializedName("hero_id")
  public int newsHeroId;

  @SerializedName("id")
  public long newsId;

  @SerializedName("look_num")
  public int newsLookNum;

  @SerializedName("publish_time")
  public long newsTimer;

  @SerializedName("title")
  public String newsTitle;
}
