/*
 * Gson-mapped page of Feed items with its paging cursor. getDataList copies that cursor onto each
 * feed, and isEnd reports a missing cursor.
 */
package com.vellara.mvp.model.entity.comm;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

public class FeedsList implements Serializable {

  @SerializedName("cursor")
  public String cursor;

  @SerializedName("feeds")
  public ArrayList<Feed> dataList;

  /**
   * Stamps the page cursor onto every feed and returns the same list. A null list returns a new
   * empty list.
   */
  public ArrayList getDataList() {
    if (dataList != null) {
      Iterator localIterator = dataList.iterator();
      while (localIterator.hasNext()) {
        ((Feed) localIterator.next()).cursor = cursor;
      }
      return dataList;
    } else {
      return new ArrayList<>();
    }
  }

  /**
   * A null or empty cursor means no further page.
   */
  public boolean isEnd() {
    return TextUtils.isEmpty(cursor);
  }
}
