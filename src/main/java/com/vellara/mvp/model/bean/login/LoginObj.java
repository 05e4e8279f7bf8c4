/*
 * Base of the login body types, holding the shared misc data and device ID strings.
 */
package com.vellara.mvp.model.bean.login;

import java.io.Serializable;

public class LoginObj implements Serializable {
    public String miscData;
    public String deviceID;
}
