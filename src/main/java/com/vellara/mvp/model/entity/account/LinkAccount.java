/*
 * One linked account with its internal name and display name, plus checks that classify it by the
 * prefix of the internal name.
 */
package com.vellara.mvp.model.entity.account;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 具体关联的账号信息
 */
public class LinkAccount implements Serializable {

    @SerializedName("account_name")
    public String accountName;

    @SerializedName("show_name")
    public String accountShowName;

    /**
     * Each check calls startsWith on accountName, so a null name throws; the prefixes are fb-, gg_
     * and ml_, and only the first uses a hyphen.
     */
    public boolean isFB() {
        return this.accountName.startsWith("fb-");
    }

    public boolean isGP() {
        return this.accountName.startsWith("gg_");
    }

    public boolean isMLBB() {
        return this.accountName.startsWith("ml_");
    }
}
