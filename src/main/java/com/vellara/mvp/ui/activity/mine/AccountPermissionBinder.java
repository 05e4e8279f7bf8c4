/*
 * Stores the given RxPermissions in the activity's mRxPermissions field, replacing any earlier
 * value; null is stored as is.
 */
package com.vellara.mvp.ui.activity.mine;

import com.tbruyelle.rxpermissions2.RxPermissions;

/** 为{@link AccountActivity}注入RxPermissions实例
 */
public final class AccountPermissionBinder {

    public static void bindRxPermissions(AccountActivity activity, RxPermissions rxPermissions){
        activity.mRxPermissions = rxPermissions;
    }
}
