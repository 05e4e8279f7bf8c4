/*
 * Request body for a paged notice list, in which Gson writes getRead under the key "get_read".
 */
package com.vellara.mvp.model.bean.tapnotice;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TapNoticeListReq implements Serializable {

    @SerializedName("get_read")
    int getRead;
    int page;
    int size;

    public TapNoticeListReq(boolean getRead, int page, int size) {
        // The boolean is stored as an int: 1 for true and 0 for false.
        this.getRead = getRead?1:0;
        this.page = page;
        this.size = size;
    }
}
