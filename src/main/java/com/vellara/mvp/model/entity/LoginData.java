/*
 * Gson-mapped login result: each public field takes its value from the JSON key named in its
 * @SerializedName, covering account identity, update flags, a whitelist flag, in-game role fields,
 * two session keys and the user IP. Keys missing from the JSON leave 0, false or null.
 */
package com.vellara.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

public class LoginData {
    @SerializedName("account_id")
    public int accountId;

    @SerializedName("account_name")
    public String accountName;

    @SerializedName("force_update")
    public boolean forceUpdate;

    @SerializedName("optional_update")
    public boolean optionalUpdate;

    @SerializedName("is_in_white_list")
    public boolean isInWhiteList;

    @SerializedName("moba_head_icon")
    public String mobaHeadIcon;

    @SerializedName("moba_nick_name")
    public String mobaNickName;

    @SerializedName("moba_role_id")
    public int mobaRoleId;

    @SerializedName("moba_zone_id")
    public int mobaZoneId;

    @SerializedName("session_key")
    public String sessionKey;

    @SerializedName("ml_session_key")
    public String mlSessionKey;

    @SerializedName("user_ip")
    public String userIp;
}
