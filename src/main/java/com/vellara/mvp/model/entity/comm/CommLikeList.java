/*
 * Gson-mapped page of CommLike items with its paging cursor. getDataList copies that cursor onto
 * each item.
 */
package com.vellara.mvp.model.entity.comm;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

public class CommLikeList implements Serializable {

  @SerializedName("cursor")
  public String cursor;

  @SerializedName("my_messages")
  public ArrayList<CommLike> dataList;

  /**
   * Stamps the page cursor onto every item and returns the same list. A null list returns a new
   * empty list.
   */
  public ArrayList getDataList() {
    if (dataList != null) {
      Iterator iterator = dataList.iterator();
      while (iterator.hasNext()) {
        ((CommLike) iterator.next()).cursor = cursor;
      }
      return dataList;
    } else {
      return new ArrayList<>();
    }
  }
}
