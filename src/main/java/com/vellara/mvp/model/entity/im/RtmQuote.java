/*
 * Quote payload holding a subType, a content string and a v string, read from JSON by
 * parseFromJson and written back as JSON by toString, both through Gson.
 */
package com.vellara.mvp.model.entity.im;

import com.google.gson.Gson;

import timber.log.Timber;

import java.io.Serializable;

public class RtmQuote implements Serializable {

    //    {"subType":120,"content":"xxx","v":""}
    protected int subType = 120;
    /**
     * Defaults to "" so that a new quote serialises these fields as empty strings; Gson leaves
     * null fields out by default.
     */
    String content = "";
    String v = "";

    // 传入json 字符串 解析出 Quote 对象
    public static RtmQuote parseFromJson(String json) {
        RtmQuote rtmQuote = null;
        // Null or empty input returns null without invoking Gson; malformed JSON also gives null
        // after a debug log.
        if (json == null || json.equals("")) return rtmQuote;
        try {
            Gson gson = new Gson();
            rtmQuote = gson.fromJson(json, RtmQuote.class);
        } catch (Exception e) {
            Timber.d("%s parse to RtmQuote error", json);
            e.printStackTrace();
        }
        return rtmQuote;
    }

    public String getContent() {
        return content;
    }

    public String getV() {
        return v;
    }

    public int getSubType() {
        return subType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    public void setV(String qv) {
        this.v = qv;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
