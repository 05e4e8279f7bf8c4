/*
 * Connects LoginItem to its inflated layout. The constructor looks up each required child by id
 * and stores it in the target's fields. It also makes llRoot call onClicked through a debouncing
 * listener. unbind clears those fields and the listener, and may run only once.
 */
package com.vellara.mvp.ui.widget.viewpager;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellara.mobile.R;

public class LoginItem_ViewBinding implements Unbinder {
  private LoginItem target;

  private View llRootView;

  public LoginItem_ViewBinding(final LoginItem target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing; the description names both the field and the click method that
    // depend on it.
    view = Utils.findRequiredView(source, R.id.llRoot, "field 'llRoot' and method 'onClicked'");
    target.llRoot = Utils.castView(view, R.id.llRoot, "field 'llRoot'", RelativeLayout.class);
    // Kept so unbind can remove the click listener after the target reference is cleared.
    llRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    target.imgLoginMethod = Utils.findRequiredViewAsType(source, R.id.imgLoginMethod, "field 'imgLoginMethod'", ImageView.class);
    target.tvLoginMethod = Utils.findRequiredViewAsType(source, R.id.tvLoginMethod, "field 'tvLoginMethod'", TextView.class);
    target.imgLast = Utils.findRequiredViewAsType(source, R.id.imgLast, "field 'imgLast'", ImageView.class);
    target.imgBgHighLight = Utils.findRequiredViewAsType(source, R.id.imgBgHighLight, "field 'imgBgHighLight'", ImageView.class);
  }

  @Override
  public void unbind() {
    LoginItem target = this.target;
    // A second unbind throws, because the first one nulls target below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRoot = null;
    target.imgLoginMethod = null;
    target.tvLoginMethod = null;
    target.imgLast = null;
    target.imgBgHighLight = null;

    llRootView.setOnClickListener(null);
    llRootView = null;
  }
}
