/*
 * Login body that adds an account ID, token and role ID to the inherited misc data and device ID;
 * arguments go account, token, role, misc, device.
 */
package com.vellara.mvp.model.bean.login;

import java.io.Serializable;

public class LoginFromMLBB extends LoginObj implements Serializable {
    public String accountID;
    public String roleID;
    public String token;

    public LoginFromMLBB(String str, String str2, String str3, String str4, String str5) {
        this.accountID = str;
        this.token = str2;
        this.roleID = str3;
        this.miscData = str4;
        this.deviceID = str5;
    }
}
