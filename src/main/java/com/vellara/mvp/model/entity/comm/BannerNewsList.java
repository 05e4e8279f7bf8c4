/*
 * Gson-mapped wrapper for the "topic_list" array of BannerNews. The getter returns a new empty
 * list when the array is absent.
 */
package com.vellara.mvp.model.entity.comm;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class BannerNewsList implements Serializable {

  @SerializedName("topic_list")
  public ArrayList<BannerNews> dataList;

  public ArrayList getDataList() {
    return dataList != null ? dataList : new ArrayList<>();
  }
}
