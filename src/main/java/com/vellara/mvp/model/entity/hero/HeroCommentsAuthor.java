/*
 * Gson fills the fields from the keys account_id, head_icon, nick_name, rank and child_rank; a
 * missing key leaves 0 or null, and nothing sets the fields after parsing.
 */
package com.vellara.mvp.model.entity.hero;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The author of a hero comment.
 */
public class HeroCommentsAuthor implements Serializable {
    @SerializedName("account_id")
    private int id;
    @SerializedName("head_icon")
    private String icon;
    @SerializedName("nick_name")
    private String name;
    /**
     * rank is numeric while child_rank is kept as text.
     */
    @SerializedName("rank")
    private int rank;
    @SerializedName("child_rank")
    private String childRank;

    public int getId() {
        return id;
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public int getRank() {
        return rank;
    }

    public String getChildRank() {
        return childRank;
    }
}
