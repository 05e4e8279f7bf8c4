/*
 * Serializable bind result holding the re_login flag and an ml_session_key string, both mapped by
 * Gson.
 */
package com.vellara.mvp.model.entity.account;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BindExData implements Serializable {

    @SerializedName("re_login")
    public boolean isNeedReLogin;

    @SerializedName("ml_session_key")
    public String ml_session_key;
}
