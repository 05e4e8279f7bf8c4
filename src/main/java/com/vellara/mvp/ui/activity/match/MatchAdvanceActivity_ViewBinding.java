/*
 * Binds MatchAdvanceActivity's three view fields from the source view, routes back-image clicks to
 * its onClick, and clears everything in unbind. Each lookup throws if the id is missing or the
 * view has the wrong type. imgBackView is kept so unbind can remove the listener later. A second
 * unbind call throws because target is already null.
 */
package com.vellara.mvp.ui.activity.match;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.vellara.mobile.R;

public class MatchAdvanceActivity_ViewBinding implements Unbinder {
  private MatchAdvanceActivity target;

  private View imgBackView;

  public MatchAdvanceActivity_ViewBinding(final MatchAdvanceActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing listener drops taps that arrive before its re-enable runs, so a rapid double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MatchAdvanceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Removing the listener stops the view from holding the anonymous class, and through it the
    // old target.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
