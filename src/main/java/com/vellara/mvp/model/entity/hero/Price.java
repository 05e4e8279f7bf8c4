/*
 * Price entry for one ID with up to three price slots, A, B and C, each an amount paired with an
 * integer type code. getChip, getCoin, getCoupon and getMasonry each check the slots in the order
 * A, B, C for one fixed code. Each returns the amount of the first slot that matches, or null when
 * no slot carries that code.
 */
package com.vellara.mvp.model.entity.hero;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class Price implements Serializable {
    private int id;
    @SerializedName("is_having")
    private boolean isHaving;
    /**
     * Amounts are Integer, so a missing price reads as null, while the type codes are int and
     * default to 0 when absent.
     */
    @SerializedName("price_a")
    private Integer priceA;
    @SerializedName("price_b")
    private Integer priceB;
    @SerializedName("price_c")
    private Integer priceC;
    @SerializedName("price_type_a")
    private int priceTypeA;
    @SerializedName("price_type_b")
    private int priceTypeB;
    @SerializedName("price_type_c")
    private int priceTypeC;

    public final Integer getChip() {
        // When two slots share code 603, the earlier slot wins: for types A=300, B=603, C=603 this
        // returns priceB.
        return this.priceTypeA == 603 ? this.priceA : (this.priceTypeB == 603 ? this.priceB : (this.priceTypeC == 603 ? this.priceC : (Integer) null));
    }

    public final Integer getCoin() {
        // Returns priceA as soon as type A is 300, even if priceA itself is null; B and C are not
        // checked then.
        return this.priceTypeA == 300 ? this.priceA : (this.priceTypeB == 300 ? this.priceB : (this.priceTypeC == 300 ? this.priceC : (Integer) null));
    }

    public final Integer getCoupon() {
        return this.priceTypeA == 302 ? this.priceA : (this.priceTypeB == 302 ? this.priceB : (this.priceTypeC == 302 ? this.priceC : (Integer) null));
    }

    public final int getId() {
        return this.id;
    }

    public final Integer getMasonry() {
        // Same scan as getChip, but matching code 301.
        return this.priceTypeA == 301 ? this.priceA : (this.priceTypeB == 301 ? this.priceB : (this.priceTypeC == 301 ? this.priceC : (Integer) null));
    }

    public final Integer getPriceA() {
        return this.priceA;
    }

    public final Integer getPriceB() {
        return this.priceB;
    }

    public final Integer getPriceC() {
        return this.priceC;
    }

    public final int getPriceTypeA() {
        return this.priceTypeA;
    }

    public final int getPriceTypeB() {
        return this.priceTypeB;
    }

    public final int getPriceTypeC() {
        return this.priceTypeC;
    }

    public final boolean isHaving() {
        return this.isHaving;
    }

    public final void setHaving(boolean isHaving) {
        this.isHaving = isHaving;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setPriceA(Integer priceA) {
        this.priceA = priceA;
    }

    public final void setPriceB(Integer priceB) {
        this.priceB = priceB;
    }

    public final void setPriceC(Integer priceC) {
        this.priceC = priceC;
    }

    public final void setPriceTypeA(int priceTypeA) {
        this.priceTypeA = priceTypeA;
    }

    public final void setPriceTypeB(int priceTypeB) {
        this.priceTypeB = priceTypeB;
    }

    public final void setPriceTypeC(int priceTypeC) {
        this.priceTypeC = priceTypeC;
    }
}
