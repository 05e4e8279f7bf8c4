/*
 * Pairs one RankH with an update value. getUpdateAt scales the raw "update_at" value by 1000 and
 * passes a missing value through as null.
 */
package com.vellara.mvp.model.entity.hero;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class HeroRank implements Serializable {
    private RankH hero;
    @SerializedName("update_at")
    private Long updateAt;

    public final RankH getHero() {
        return this.hero;
    }

    // seconds from the server, returned in milliseconds
    public final Long getUpdateAt() {
        Long updateAt = this.updateAt;
        // Example: a stored 42 returns 42000. The multiplication unboxes, so the null check has to
        // come first.
        return updateAt != null ? updateAt * 1000 : null;
    }

    public final void setHero(RankH hero) {
        this.hero = hero;
    }

    public final void setUpdateAt(Long updateAt) {
        this.updateAt = updateAt;
    }
}
