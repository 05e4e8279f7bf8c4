/*
 * A day's standout records, each a DailyHighLightItem with hero id, time and value: most assists,
 * most damage, most damage taken, most kills, and MVP. The mvp field has no @SerializedName and
 * binds to the JSON key mvp by its field name; the others map from snake_case keys. Any category
 * absent from the JSON stays null, and the getters pass that null to the caller.
 */
package com.vellara.mvp.model.entity.battle;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class DailyHighLight implements Serializable {

    /**
     * 最多 助攻
     */
    @SerializedName("most_assault")
    private DailyHighLightItem mostAssault;

    /**
     * 最多 总伤害
     */
    @SerializedName("most_dmg")
    private DailyHighLightItem mostDmg;

    /**
     * 最多 总承受伤害
     */
    @SerializedName("most_dmg_taken")
    private DailyHighLightItem mostDmgTaken;

    /**
     * 最多 击杀
     */
    @SerializedName("most_kill")
    private DailyHighLightItem mostKill;

    /**
     * 最多  MVP
     */
    private DailyHighLightItem mvp;

    public final DailyHighLightItem getMostAssault() {
        return mostAssault;
    }

    public final DailyHighLightItem getMostDmg() {
        return mostDmg;
    }

    public final DailyHighLightItem getMostDmgTaken() {
        return mostDmgTaken;
    }

    public final DailyHighLightItem getMostKill() {
        return mostKill;
    }

    public final DailyHighLightItem getMvp() {
        return mvp;
    }

    /**
     * Setters replace an item whole, null included, and do not copy it.
     */
    public final void setMostAssault(final DailyHighLightItem mostAssault) {
        this.mostAssault = mostAssault;
    }

    public final void setMostDmg(final DailyHighLightItem mostDmg) {
        this.mostDmg = mostDmg;
    }

    public final void setMostDmgTaken(final DailyHighLightItem mostDmgTaken) {
        this.mostDmgTaken = mostDmgTaken;
    }

    public final void setMostKill(final DailyHighLightItem mostKill) {
        this.mostKill = mostKill;
    }

    public final void setMvp(final DailyHighLightItem mvp) {
        this.mvp = mvp;
    }
}
