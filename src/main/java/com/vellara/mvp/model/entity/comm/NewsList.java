/*
 * Gson-mapped wrapper for the "list" array of News. getDataList returns a new empty list when the
 * array is absent.
 */
package com.vellara.mvp.model.entity.comm;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class NewsList implements Serializable {

  @SerializedName("list")
  public ArrayList<News> dataList;

  public ArrayList getDataList() {
    return dataList != null ? dataList : new ArrayList<>();
  }
}
