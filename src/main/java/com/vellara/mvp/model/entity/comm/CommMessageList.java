/*
 * Gson-mapped page of CommMessage items with its paging cursor. getDataList copies that cursor
 * into each item.
 */
package com.vellara.mvp.model.entity.comm;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

public class CommMessageList implements Serializable {

  @SerializedName("cursor")
  public String cursor;

  @SerializedName("messages")
  public ArrayList<CommMessage> dataList;

  /**
   * Sets each item's cursor from the page on every call and returns the same list. A null list
   * returns a new empty list.
   */
  public ArrayList getDataList() {
    if (dataList != null) {
      Iterator iterator = dataList.iterator();
      while (iterator.hasNext()) {
        ((CommMessage) iterator.next()).cursor = cursor;
      }
      return dataList;
    } else {
      return new ArrayList<>();
    }
  }
}
