/*
 * Login body that adds an account name and key to the inherited misc data and device ID; the
 * constructor takes the name first, then the key, then misc, device.
 */
package com.vellara.mvp.model.bean.login;

import java.io.Serializable;

public class LoginFromGuest extends LoginObj implements Serializable {
    public String accountKey;
    public String accountName;

    public LoginFromGuest(String str, String str2, String str3, String str4) {
        this.accountName = str;
        this.accountKey = str2;
        this.miscData = str3;
        this.deviceID = str4;
    }
}
