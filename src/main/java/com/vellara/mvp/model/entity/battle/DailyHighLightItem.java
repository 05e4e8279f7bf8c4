/*
 * A single highlight entry: the hero id, the integer value of the record and when it happened.
 */
package com.vellara.mvp.model.entity.battle;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class DailyHighLightItem implements Serializable {

    @SerializedName("hero_id")
    private Integer heroId;

    private Long time;

    private Integer value;

    public final Integer getHeroId() {
        return heroId;
    }

    /**
     * time arrives in seconds and is returned in milliseconds, e.g. 1600000000 becomes
     * 1600000000000, while null stays null. setTime stores seconds, so passing a getTime result
     * back scales it a second time.
     */
    public final Long getTime() {
        return time != null ? time * 1000 : null;
    }

    public final Integer getValue() {
        return value;
    }

    public final void setHeroId(final Integer heroId) {
        this.heroId = heroId;
    }

    public final void setTime(final Long time) {
        this.time = time;
    }

    public final void setValue(final Integer value) {
        this.value = value;
    }
}
