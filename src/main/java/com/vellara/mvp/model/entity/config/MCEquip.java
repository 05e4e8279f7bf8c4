/*
 * An equipment entry from configuration JSON whose text getters format raw fields for display,
 * pulling localized labels from the app's string resources through App.getApplication(). Each
 * getter builds its string fresh on every call.
 */
package com.vellara.mvp.model.entity.config;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.vellara.app.App;
import com.vellara.app.localData.ConfigCache;
import com.vellara.mobile.R;

import java.io.Serializable;
import java.util.ArrayList;

public class MCEquip implements Serializable {

    @SerializedName("id")
    public int id;

    @SerializedName("name")
    public String name;

    @SerializedName("icon")
    public String icon;

    @SerializedName("type")
    public int type;

    @SerializedName("attrs")
    public ArrayList<String> attrs;

    @SerializedName("ex_attr")
    public String ex_attr;

    @SerializedName("ex_skill")
    public String ex_skill;

    @SerializedName("desc")
    public String desc;

    @SerializedName("sort")
    public int sort;

    /**
     * Returns null, not "", when attrs is absent. The check i < attrs.size() holds for every index
     * in the loop, so each entry, the last included, ends with a newline: ["A","B"] gives
     * "A\nB\n".
     */
    public String getAttrs() {
        if (null == attrs) {
            return null;
        }
        String allStr = "";
        for (int i=0; i < attrs.size(); i++) {
            allStr = allStr + attrs.get(i);
            if (i < attrs.size()) {
                allStr = allStr + "\n";
            }
        }
        return allStr;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike and both give ""; otherwise the result is the
     * STRID_passive string, a colon and the text, so label "P" and text "x" give "P:x".
     */
    public String getExAttr() {
        if (!TextUtils.isEmpty(ex_attr)) {
            String passive = App.getApplication().getResources().getString(R.string.STRID_passive);
            return passive + ":" + ex_attr;
        } else {
            return "";
        }
    }

    /**
     * Follows the getExAttr pattern but uses STRID_unique_passive and a hyphen as the separator,
     * so "U" and "y" give "U-y".
     */
    public String getExSkill() {
        if (!TextUtils.isEmpty(ex_skill)) {
            String uniquePassive = App.getApplication().getResources().getString(R.string.STRID_unique_passive);
            return uniquePassive + "-" + ex_skill;
        } else {
            return "";
        }
    }

    public String getIconUrl() {
        return ConfigCache.getCdnUrl() + icon;
    }

    public boolean isEqual(int equipID){
        return id == equipID;
    }
}
