/*
 * Gson-mapped page of CommActivity items with its paging cursor. getDataList copies that cursor
 * into each item so the item carries it.
 */
package com.vellara.mvp.model.entity.comm;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

public class CommActivityList implements Serializable {

  @SerializedName("cursor")
  public String cursor;

  @SerializedName("comment_items")
  public ArrayList<CommActivity> dataList;

  /**
   * Writes the page cursor into each item on every call and returns the same list. A null list
   * returns a new empty list.
   */
  public ArrayList getDataList() {

    if (dataList != null) {
      Iterator localIterator = dataList.iterator();
      while (localIterator.hasNext()) {
        ((CommActivity) localIterator.next()).cursor = cursor;
      }
      return dataList;
    } else {
      return new ArrayList<>();
    }
  }
}
