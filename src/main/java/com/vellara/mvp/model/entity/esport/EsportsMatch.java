/*
 * Describes one match as Gson builds it from JSON: stream details, identifiers, stage and season
 * labels, the rounds played and the competing teams. Getters return the parsed values unchanged
 * except getStartAt, which scales by 1000; roundNum is the only field with a default. The nested
 * lists hold EsportsRound and EsportsTeamSimple objects parsed from the same document.
 */
package com.vellara.mvp.model.entity.esport;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class EsportsMatch implements Serializable {
    @SerializedName("live_name")
    private String liveName;
    @SerializedName("live_pic")
    private String livePic;
    @SerializedName("live_url")
    private String liveUrl;
    @SerializedName("match_id")
    private Long matchId;
    private String name;
    /**
     * A primitive int with an initializer. Gson builds this class through its implicit no-argument
     * constructor, so when round_num is absent the field keeps 3, and when the key is present the
     * JSON value replaces it. It can never be null, unlike the boxed fields.
     */
    @SerializedName("round_num")
    private int roundNum = 3;
    private List<EsportsRound> rounds;
    @SerializedName("season_name")
    private String seasonName;
    @SerializedName("stage_name")
    private String stageName;
    @SerializedName("start_at")
    private Long startAt;
    @SerializedName("tag_id")
    private Integer tagId;
    /**
     * Teams from the teams key, in JSON order, each carrying its own score; null when the key is
     * missing.
     */
    private List<EsportsTeamSimple> teams;

    public final String getLiveName() {
        return this.liveName;
    }

    public final String getLivePic() {
        return this.livePic;
    }

    public final String getLiveUrl() {
        return this.liveUrl;
    }

    public final Long getMatchId() {
        return this.matchId;
    }

    public final String getName() {
        return this.name;
    }

    public final int getRoundNum() {
        return this.roundNum;
    }

    public final List<EsportsRound> getRounds() {
        return this.rounds;
    }

    public final String getSeasonName() {
        return this.seasonName;
    }

    public final String getStageName() {
        return this.stageName;
    }

    /**
     * Same scaling as the other timestamp getters: null passes through, and otherwise start_at is
     * multiplied by 1000, so 1700000000 returns 1700000000000. setStartAt stores the raw value.
     */
    public final Long getStartAt() {
        return this.startAt != null ? this.startAt * 1000 : null;
    }

    public final Integer getTagId() {
        return this.tagId;
    }

    public final List<EsportsTeamSimple> getTeams() {
        return this.teams;
    }

    public final void setLiveName(String liveName) {
        this.liveName = liveName;
    }

    public final void setLivePic(String livePic) {
        this.livePic = livePic;
    }

    public final void setLiveUrl(String liveUrl) {

        this.liveUrl = liveUrl;
    }

    public final void setMatchId(Long matchId) {
        this.matchId = matchId;
    }

    public final void setName(String name) {

        this.name = name;
    }

    public final void setRoundNum(int roundNum) {
        this.roundNum = roundNum;
    }

    public final void setRounds(List<EsportsRound> rounds) {
        this.rounds = rounds;
    }

    public final void setSeasonName(String seasonName) {
        this.seasonName = seasonName;
    }

    public final void setStageName(String stageName) {

        this.stageName = stageName;
    }

    public final void setStartAt(Long startAt) {
        this.startAt = startAt;
    }

    public final void setTagId(Integer tagId) {

        this.tagId = tagId;
    }

    public final void setTeams(List<EsportsTeamSimple> teams) {
        this.teams = teams;
    }
}
