/*
 * Binds Test2Activity's two buttons and frame container from its inflated layout and routes clicks
 * on both buttons to the same onClicked method. Each lookup throws if the id is missing or the
 * view has another type. unbind may be called only once; it nulls the three fields and removes
 * both click listeners.
 */
package com.vellara.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellara.mobile.R;

public class Test2Activity_ViewBinding implements Unbinder {
  private Test2Activity target;

  private View viewBtnGetAD;

  private View viewBtnShowAD;

  public Test2Activity_ViewBinding(final Test2Activity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnGetAD, "field 'btnGetAD' and method 'onClicked'");
    target.btnGetAD = Utils.castView(view, R.id.btnGetAD, "field 'btnGetAD'", Button.class);
    // The button view is saved so its listener can be removed in unbind after the activity's field
    // is nulled.
    viewBtnGetAD = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnShowAD, "field 'btnShowAD' and method 'onClicked'");
    target.btnShowAD = Utils.castView(view, R.id.btnShowAD, "field 'btnShowAD'", Button.class);
    viewBtnShowAD = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClicked(clickedView);
      }
    });
    // The container gets no listener, so unbind only clears its field.
    target.frameContainer = Utils.findRequiredViewAsType(source, R.id.frameContainer, "field 'frameContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    Test2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnGetAD = null;
    target.btnShowAD = null;
    target.frameContainer = null;

    viewBtnGetAD.setOnClickListener(null);
    viewBtnGetAD = null;
    viewBtnShowAD.setOnClickListener(null);
    viewBtnShowAD = null;
  }
}
