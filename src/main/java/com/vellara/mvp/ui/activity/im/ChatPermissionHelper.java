/*
 * Lets other code set a ChatActivity's rxPermissions field to a given RxPermissions instance.
 */
package com.vellara.mvp.ui.activity.im;

import com.tbruyelle.rxpermissions2.RxPermissions;

public final class ChatPermissionHelper {
    public static void setPermissions(ChatActivity instance, final RxPermissions permissions) {
        instance.rxPermissions = permissions;
    }
}
