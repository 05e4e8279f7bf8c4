/*
 * Gson-mapped next_day_login flag, read as false when the key is absent.
 */
package com.vellara.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

public class NextDayLoginData {
    @SerializedName("next_day_login")
    public boolean nextDayLogin;

    public boolean isNextDayLogin() {
        return nextDayLogin;
    }
}
