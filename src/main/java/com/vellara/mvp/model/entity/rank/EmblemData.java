/*
 * Pairs an emblem page id with the talent tree deserialized under the talent_tree key.
 */
package com.vellara.mvp.model.entity.rank;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EmblemData implements Serializable {
    @SerializedName("page_id")
    public int ePageId;
    @SerializedName("talent_tree")
    public TalentTree talentTree;
}
