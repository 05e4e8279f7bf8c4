/*
 * Login body that adds an account ID and token to the inherited misc data and device ID; arguments
 * go account, token, misc, device.
 */
package com.vellara.mvp.model.bean.login;

import java.io.Serializable;

public class LoginFromFB extends LoginObj implements Serializable {
    public String accountID;
    public String token;

    public LoginFromFB(String str, String str2, String str3, String str4) {
        this.accountID = str;
        this.token = str2;
        this.miscData = str3;
        this.deviceID = str4;
    }
}
