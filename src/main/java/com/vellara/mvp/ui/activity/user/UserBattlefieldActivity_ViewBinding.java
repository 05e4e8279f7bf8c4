/*
 * Binds UserBattlefieldActivity's tab layout and view pager from the inflated view, failing with
 * the quoted description if either one is missing. Unbind nulls both fields and may be called only
 * once.
 */
package com.vellara.mvp.ui.activity.user;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.vellara.mobile.R;

public class UserBattlefieldActivity_ViewBinding implements Unbinder {
  private UserBattlefieldActivity target;

  @UiThread
  public UserBattlefieldActivity_ViewBinding(UserBattlefieldActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserBattlefieldActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
