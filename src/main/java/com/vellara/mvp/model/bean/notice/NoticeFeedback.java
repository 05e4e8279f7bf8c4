/*
 * Gson-mapped notice holding a feedback text and a referenced text, read from the keys sContent
 * and sRefContent.
 */
package com.vellara.mvp.model.bean.notice;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NoticeFeedback implements Serializable {
    @SerializedName("sContent")
    public String feedbackContent;
    @SerializedName("sRefContent")
    public String refContent;
}
