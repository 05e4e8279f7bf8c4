/*
 * Holds one skill's configuration values as Gson reads them from JSON (id, name, icon path, level,
 * cooldown, cost and text) and builds the full icon address when asked.
 */
package com.vellara.mvp.model.entity.config;

import com.google.gson.annotations.SerializedName;
import com.vellara.app.localData.ConfigCache;

import java.io.Serializable;

public class BTSkill implements Serializable {

    // 技能Id
    @SerializedName("skill_id")
    public int btSkillID;

    // 技能名
    @SerializedName("name")
    public String btSkillName;

    // 技能 icon
    @SerializedName("icon")
    public String btSkillIcon;

    // 等级
    @SerializedName("level")
    public int btSkillLevel;

    // 冷却
    @SerializedName("cold_down")
    public int btSkillCD;

    // 消耗
    @SerializedName("expend")
    public int btSkillExpend;

    // 说明
    @SerializedName("desc")
    public String btSkillDesc;

    /**
     * Prefixes ConfigCache.getCdnUrl() to the stored relative path; string concatenation turns a
     * null path into the text "null".
     */
    public String getIconUrl() {
        return ConfigCache.getCdnUrl() + btSkillIcon;
    }
}
