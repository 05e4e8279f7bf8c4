/*
 * Multi-account record holding one account ID and name plus the linked accounts from
 * account_name_info. Lookups pick a linked account by the name prefix that LinkAccount tests.
 */
package com.vellara.mvp.model.entity.account;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 多账号结构
 */
public class AccountList implements Serializable {

    @SerializedName("account_id")
    public int accountID;

    @SerializedName("account_name")
    public String accountName;

    @SerializedName("account_name_info")
    public ArrayList<LinkAccount> linkAccountLists;

    /**
     * Linear scan that returns the first entry whose isFB() is true, or null if there is none. It
     * reads linkAccountLists directly instead of going through getLinkAccountLists, so a null list
     * throws NullPointerException.
     */
    public LinkAccount getAccountFB() {
        for (LinkAccount linkAccount : linkAccountLists) {
            if (linkAccount.isFB()) {
                return linkAccount;
            }
        }
        return null;
    }

    /**
     * Same scan, matching the first entry whose isGP() is true.
     */
    public LinkAccount getAccountGP() {
        for (LinkAccount linkAccount : linkAccountLists) {
            if (linkAccount.isGP()) {
                return linkAccount;
            }
        }
        return null;
    }

    /**
     * Same scan again, matching isMLBB().
     */
    public LinkAccount getAccountMLBB() {
        for (LinkAccount linkAccount : linkAccountLists) {
            if (linkAccount.isMLBB()) {
                return linkAccount;
            }
        }
        return null;
    }

    /**
     * Returns a new empty list when the field is null, so adding to that result does not change
     * this object.
     */
    public ArrayList<LinkAccount> getLinkAccountLists() {
        if (this.linkAccountLists != null) {
            return this.linkAccountLists;
        }
        return new ArrayList();
    }
}
