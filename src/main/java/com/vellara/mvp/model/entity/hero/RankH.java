/*
 * Gson-mapped nullable Integer figures for one ranked entry: ban, use and win, the brank, urank
 * and wrank fields, and the values from "pre_use" and "pre_win". Every field is boxed, so an
 * absent key reads as null and callers must check before unboxing. No method computes anything;
 * each getter and setter passes a field through unchanged.
 */
package com.vellara.mvp.model.entity.hero;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class RankH implements Serializable {
    /**
     * Unannotated fields match JSON keys by field name under Gson's default naming, for example
     * "ban" and "urank".
     */
    private Integer ban;
    private Integer brank;
    private Integer id;
    @SerializedName("pre_use")
    private Integer preUse;
    @SerializedName("pre_win")
    private Integer preWin;
    private Integer urank;
    private Integer use;
    private Integer win;
    private Integer wrank;

    public final Integer getBan() {
        return this.ban;
    }

    public final Integer getBrank() {
        return this.brank;
    }

    public final Integer getId() {
        return this.id;
    }

    public final Integer getPreUse() {
        return this.preUse;
    }

    public final Integer getPreWin() {
        return this.preWin;
    }

    public final Integer getUrank() {
        return this.urank;
    }

    public final Integer getUse() {
        return this.use;
    }

    /**
     * Returns the boxed value as stored; assigning it to an int throws NullPointerException when
     * win was absent.
     */
    public final Integer getWin() {
        return this.win;
    }

    public final Integer getWrank() {
        return this.wrank;
    }

    public final void setBan(Integer ban) {
        this.ban = ban;
    }

    public final void setBrank(Integer brank) {
        this.brank = brank;
    }

    public final void setId(Integer id) {
        this.id = id;
    }

    public final void setPreUse(Integer preUse) {
        this.preUse = preUse;
    }

    public final void setPreWin(Integer preWin) {
        this.preWin = preWin;
    }

    public final void setUrank(Integer urank) {
        this.urank = urank;
    }

    public final void setUse(Integer use) {
        this.use = use;
    }

    public final void setWin(Integer win) {
        this.win = win;
    }

    public final void setWrank(Integer wrank) {
        this.wrank = wrank;
    }
}
