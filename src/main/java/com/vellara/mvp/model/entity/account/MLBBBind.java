/*
 * Serializable Gson mapping of a bind response: account ID and name, two session keys, and the
 * in-game head icon, nick name and role ID. The int fields stay 0 when their keys are absent.
 */
package com.vellara.mvp.model.entity.account;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MLBBBind implements Serializable {

    @SerializedName("account_id")
    public int accountID;

    @SerializedName("account_name")
    public String accountName;

    @SerializedName("ml_session_key")
    public String mlSessionKey;

    @SerializedName("session_key")
    public String session_key;

    @SerializedName("moba_head_icon")
    public String accountMobaHeadIcon;

    @SerializedName("moba_nick_name")
    public String accountMobaNickName;

    @SerializedName("moba_role_id")
    public int accountMobaRoleID;
}
