/*
 * Serializable row of a ranking list, where Gson fills fields from the JSON keys named in
 * SerializedName, while point and rank map by their field names. Every field is a boxed type, so a
 * key missing from the JSON leaves its getter returning null, and callers that unbox a value must
 * check it first.
 */
package com.vellara.mvp.model.esport;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

// 排行榜
public final class EsportsRankItem implements Serializable {


    @SerializedName("lose_num")
    private Integer loseNum;//	lose_num	输
    @SerializedName("nation_id")
    private Integer nationId;//	nation_id	国家id
    /**
     * Has no SerializedName, so the JSON key must match the field name exactly, and the same holds
     * for rank.
     */
    private Integer point;//	point	分数
    private Integer rank;//	rank	排名

    @SerializedName("team_icon")
    private String teamIcon;//	team_icon	队伍icon
    /**
     * Long, unlike the Integer fields, so team ids above the int range still parse.
     */
    @SerializedName("team_id")
    private Long teamId;//	team_id	队伍id
    @SerializedName("team_name")
    private String teamName;//	team_name	队伍名称
    @SerializedName("win_num")
    private Integer winNum;//	win_num	赢



    /**
     * Getters return the stored boxed values, so any of them can be null.
     */
    public final Integer getLoseNum() {
        return this.loseNum;
    }

    public final Integer getNationId() {
        return this.nationId;
    }

    public final Integer getPoint() {
        return this.point;
    }

    public final Integer getRank() {
        return this.rank;
    }

    public final String getTeamIcon() {
        return this.teamIcon;
    }

    public final Long getTeamId() {
        return this.teamId;
    }

    public final String getTeamName() {
        return this.teamName;
    }

    public final Integer getWinNum() {
        return this.winNum;
    }

    /**
     * Setters assign directly with no checks, and a null passed in is kept as is.
     */
    public final void setLoseNum(Integer loseNum) {
        this.loseNum = loseNum;
    }

    public final void setNationId(Integer nationId) {
        this.nationId = nationId;
    }

    public final void setPoint(Integer point) {
        this.point = point;
    }

    public final void setRank(Integer rank) {
        this.rank = rank;
    }

    public final void setTeamIcon(String teamIcon) {
        this.teamIcon = teamIcon;
    }

    public final void setTeamId(Long teamId) {
        this.teamId = teamId;
    }

    public final void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public final void setWinNum(Integer winNum) {
        this.winNum = winNum;
    }
}
