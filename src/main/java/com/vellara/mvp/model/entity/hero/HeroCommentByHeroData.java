/*
 * Comments for one hero: a list of HeroComment, a separate comment read from "self_comment", and a
 * total count. Each field has a plain getter and setter with no derived values.
 */
package com.vellara.mvp.model.entity.hero;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class HeroCommentByHeroData implements Serializable {
    private List<HeroComment> comments;
    @SerializedName("self_comment")
    private HeroComment selfComment;
    /**
     * Read from the "total" key and kept apart from the comments list, so nothing here makes it
     * equal comments.size().
     */
    private long total;

    public final List<HeroComment> getComments() {
        return this.comments;
    }

    public final HeroComment getSelfComment() {
        return this.selfComment;
    }

    public final long getTotal() {
        return this.total;
    }

    public final void setComments(List<HeroComment> comments) {
        this.comments = comments;
    }

    public final void setSelfComment(HeroComment selfComment) {
        this.selfComment = selfComment;
    }

    public final void setTotal(long total) {
        this.total = total;
    }
}
