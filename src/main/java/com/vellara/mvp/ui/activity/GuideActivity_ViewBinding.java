/*
 * Binds the guide screen's views into GuideActivity's fields and routes clicks on its start and
 * skip buttons to onClicked(). The constructor looks up each view by id. unbind() clears every
 * field and detaches both click listeners, and it can only run once.
 */
package com.vellara.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellara.mobile.R;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  private View startView;
  private View skipView;

  @UiThread
  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.viewDot0 = Utils.findRequiredView(source, R.id.viewDot0, "field 'viewDot0'");
    target.viewDot1 = Utils.findRequiredView(source, R.id.viewDot1, "field 'viewDot1'");
    target.viewDot2 = Utils.findRequiredView(source, R.id.viewDot2, "field 'viewDot2'");
    target.viewDot3 = Utils.findRequiredView(source, R.id.viewDot3, "field 'viewDot3'");
    target.viewDot4 = Utils.findRequiredView(source, R.id.viewDot4, "field 'viewDot4'");
    target.tvGuideLine0 = Utils.findRequiredViewAsType(source, R.id.tvGuideLine0, "field 'tvGuideLine0'", TextView.class);
    target.tvGuideLine1 = Utils.findRequiredViewAsType(source, R.id.tvGuideLine1, "field 'tvGuideLine1'", TextView.class);
    // The start button is both a bound field and a click target, so the same view is cast into the
    // field and also kept in startView so that unbind() can remove its listener later.
    View view = Utils.findRequiredView(source, R.id.tvGuideStart, "field 'tvGuideStart' and method 'onClicked'");
    target.tvGuideStart = Utils.castView(view, R.id.tvGuideStart, "field 'tvGuideStart'", TextView.class);
    startView = view;
    // A debouncing listener ignores a second click that comes in before the first has been
    // handled, so a double tap cannot call onClicked() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSkip, "field 'tvSkip' and method 'onClicked'");
    target.tvSkip = Utils.castView(view, R.id.tvSkip, "field 'tvSkip'", TextView.class);
    skipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GuideActivity target = this.target;
    // A second unbind() call hits this check, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.viewDot0 = null;
    target.viewDot1 = null;
    target.viewDot2 = null;
    target.viewDot3 = null;
    target.viewDot4 = null;
    target.tvGuideLine0 = null;
    target.tvGuideLine1 = null;
    target.tvGuideStart = null;
    target.tvSkip = null;

    startView.setOnClickListener(null);
    startView = null;
    skipView.setOnClickListener(null);
    skipView = null;
  }
}
