/*
 * Sets the fragment's public rxPermissions field, which getPermissions() returns.
 */
package com.vellara.mvp.ui.fragment.im;

import com.tbruyelle.rxpermissions2.RxPermissions;

public final class RxPermissionsInjector {

  public static void inject(ChannelChatFragment host, RxPermissions rxPermissions) {
    host.rxPermissions = rxPermissions;
  }
}
