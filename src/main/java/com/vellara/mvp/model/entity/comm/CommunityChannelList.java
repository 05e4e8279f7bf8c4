/*
 * Gson-mapped wrapper for the "tags" array of TopicTag. The getter returns a new empty list
 * instead of null.
 */
package com.vellara.mvp.model.entity.comm;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class CommunityChannelList implements Serializable {
  @SerializedName("tags")
  public ArrayList<TopicTag> dataList;

  public ArrayList getDataList() {
    return dataList != null ? dataList : new ArrayList<>();
  }
}
