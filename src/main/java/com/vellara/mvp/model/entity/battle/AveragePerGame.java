/*
 * Per-game averages for one hero, parsed by Gson from the average_per_game object. assist, death
 * and kill bind by their own field names, while the three damage fields map from snake_case keys.
 * Every value is a boxed Float, so a key missing from the JSON leaves the field null and the
 * getter returns that null unchanged; a caller unboxing into float must check it first. Nothing
 * here is derived from another field.
 */
package com.vellara.mvp.model.entity.battle;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * daily_hero --> average_per_game
 */
public final class AveragePerGame implements Serializable {

    /**
     * assist : 平均助攻次数
     */
    private Float assist;

    /**
     * death : 平均死亡次数
     */
    private Float death;

    /**
     * dmg_taken : 平均受到总伤害
     */
    @SerializedName("dmg_taken")
    private Float dmgTaken;

    /**
     * hero_dmg : 平均英雄总伤害
     */
    @SerializedName("hero_dmg")
    private Float heroDmg;

    /**
     * kill : 平均击杀次数
     */
    private Float kill;

    /**
     * turret_dmg : 平均防御塔总伤害
     */
    @SerializedName("turret_dmg")
    private Float turretDmg;

    public final Float getAssist() {
        return assist;
    }

    public final Float getDeath() {
        return death;
    }

    public final Float getDmgTaken() {
        return dmgTaken;
    }

    public final Float getHeroDmg() {
        return heroDmg;
    }

    public final Float getKill() {
        return kill;
    }

    public final Float getTurretDmg() {
        return turretDmg;
    }

    /**
     * Setters store the argument as given, null included, with no range checks.
     */
    public final void setAssist(final Float assist) {
        this.assist = assist;
    }

    public final void setDeath(final Float death) {
        this.death = death;
    }

    public final void setDmgTaken(final Float dmgTaken) {
        this.dmgTaken = dmgTaken;
    }

    public final void setHeroDmg(final Float heroDmg) {
        this.heroDmg = heroDmg;
    }

    public final void setKill(final Float kill) {
        this.kill = kill;
    }

    public final void setTurretDmg(final Float turretDmg) {
        this.turretDmg = turretDmg;
    }
}
