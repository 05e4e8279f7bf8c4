/*
 * Holds one hero's line in a battle's statistics, filled by Gson from snake_case JSON keys through
 * the SerializedName annotations. The two fields without an annotation, kda and name, are read
 * from keys spelled like the field. No getter computes anything, so each returns exactly what was
 * parsed or last set. All counters are boxed, so any key missing from the JSON yields null rather
 * than zero.
 */
package com.vellara.mvp.model.entity.esport;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class EsportsBattleHero implements Serializable {
    @SerializedName("assist_num")
    private Integer assistNum;
    /**
     * Carries the same camp_id key that EsportsBattleCamp uses; this is the value to compare when
     * pairing a hero with its camp's totals.
     */
    @SerializedName("camp_id")
    private Integer campId;
    @SerializedName("dead_num")
    private Integer deadNum;
    /**
     * Item ids from equip_list, kept in JSON order; the field is null, not empty, when the key is
     * absent.
     */
    @SerializedName("equip_list")
    private List<Integer> equipList;
    @SerializedName("hero_id")
    private Integer heroId;
    /**
     * Typed Integer, so the kda value must be a whole number; Gson's integer reading rejects a
     * value such as 2.5 with a JsonSyntaxException.
     */
    private Integer kda;
    @SerializedName("kill_num")
    private Integer killNum;
    private String name;
    @SerializedName("role_icon")
    private String roleIcon;
    /**
     * Unlike the other ids here, this one is a Long, so role_id values past the int range parse
     * without error.
     */
    @SerializedName("role_id")
    private Long roleId;
    @SerializedName("team_simple_name")
    private String teamSimpleName;
    @SerializedName("total_damage_tower")
    private Integer totalDamageTower;
    @SerializedName("total_heal")
    private Integer totalHeal;
    @SerializedName("total_hurt")
    private Integer totalHurt;
    @SerializedName("total_money")
    private Integer totalMoney;


    public final Integer getAssistNum() {
        return assistNum;
    }

    public final Integer getCampId() {
        return campId;
    }

    public final Integer getDeadNum() {
        return deadNum;
    }

    public final List<Integer> getEquipList() {
        return equipList;
    }

    public final Integer getHeroId() {
        return heroId;
    }

    public final Integer getKda() {
        return kda;
    }

    public final Integer getKillNum() {
        return killNum;
    }

    public final String getName() {
        return name;
    }

    public final String getRoleIcon() {
        return roleIcon;
    }

    public final Long getRoleId() {
        return roleId;
    }

    public final String getTeamSimpleName() {
        return teamSimpleName;
    }

    public final Integer getTotalDamageTower() {
        return totalDamageTower;
    }

    public final Integer getTotalHeal() {
        return totalHeal;
    }

    public final Integer getTotalHurt() {
        return totalHurt;
    }

    public final Integer getTotalMoney() {
        return totalMoney;
    }


    public final void setAssistNum(Integer assistNum) {
        this.assistNum = assistNum;
    }

    public final void setCampId(Integer campId) {
        this.campId = campId;
    }

    public final void setDeadNum(Integer deadNum) {
        this.deadNum = deadNum;
    }

    public final void setEquipList(List<Integer> equipList) {
        this.equipList = equipList;
    }

    public final void setHeroId(Integer heroId) {
        this.heroId = heroId;
    }

    public final void setKda(Integer kda) {
        this.kda = kda;
    }

    public final void setKillNum(Integer killNum) {
        this.killNum = killNum;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setRoleIcon(String roleIcon) {
        this.roleIcon = roleIcon;
    }

    public final void setRoleId(Long roleId) {
        this.roleId = roleId;
    }

    public final void setTeamSimpleName(String teamSimpleName) {
        this.teamSimpleName = teamSimpleName;
    }

    public final void setTotalDamageTower(Integer totalDamageTower) {
        this.totalDamageTower = totalDamageTower;
    }

    public final void setTotalHeal(Integer totalHeal) {
        this.totalHeal = totalHeal;
    }

    public final void setTotalHurt(Integer totalHurt) {
        this.totalHurt = totalHurt;
    }

    public final void setTotalMoney(Integer totalMoney) {
        this.totalMoney = totalMoney;
    }


}
