/*
 * Carries one camp's totals for a single battle as Gson fills them from the JSON keys named in
 * each SerializedName annotation, with plain getters and setters and no logic of its own. Every
 * number is a boxed Integer, so a key absent from the JSON leaves its field null, and callers must
 * check before unboxing.
 */
package com.vellara.mvp.model.entity.esport;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class EsportsBattleCamp implements Serializable {
    /**
     * Hero ids from ban_hero_list in JSON order; the field is null, not empty, when the key is
     * absent.
     */
    @SerializedName("ban_hero_list")
    private List<Integer> banHeroList;
    @SerializedName("camp_id")
    private Integer campId;
    @SerializedName("kill_tower")
    private Integer killTower;
    @SerializedName("total_kill")
    private Integer totalKill;
    @SerializedName("total_money")
    private Integer totalMoney;
    /**
     * Read from total_damage; the getter and setter keep the underscore spelling, getTotal_damage
     * and setTotal_damage.
     */
    @SerializedName("total_damage")
    private Integer total_damage;


    public final List<Integer> getBanHeroList() {
        return banHeroList;
    }

    public final Integer getCampId() {
        return campId;
    }

    public final Integer getKillTower() {
        return killTower;
    }

    public final Integer getTotalKill() {
        return totalKill;
    }

    public final Integer getTotalMoney() {
        return totalMoney;
    }

    public final Integer getTotal_damage() {
        return total_damage;
    }

    public final void setBanHeroList(List<Integer> banHeroList) {
        this.banHeroList = banHeroList;
    }

    public final void setCampId(Integer campId) {
        this.campId = campId;
    }

    public final void setKillTower(Integer killTower) {
        this.killTower = killTower;
    }

    public final void setTotalKill(Integer totalKill) {
        this.totalKill = totalKill;
    }

    public final void setTotalMoney(Integer totalMoney) {
        this.totalMoney = totalMoney;
    }

    public final void setTotal_damage(Integer total_damage) {
        this.total_damage = total_damage;
    }
}
