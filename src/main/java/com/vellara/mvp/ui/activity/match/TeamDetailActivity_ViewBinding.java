/*
 * Binds TeamDetailActivity's llMembers and imgBack from the source view and sends imgBack taps,
 * debounced, to onClick. A missing id or wrong view type makes the constructor throw. imgBackView
 * is kept so unbind can detach the listener. unbind nulls both fields and throws if called twice.
 */
package com.vellara.mvp.ui.activity.match;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellara.mobile.R;

public class TeamDetailActivity_ViewBinding implements Unbinder {
  private TeamDetailActivity target;

  private View imgBackView;

  public TeamDetailActivity_ViewBinding(final TeamDetailActivity target, View source) {
    this.target = target;

    View view;
    target.llMembers = Utils.findRequiredViewAsType(source, R.id.llMembers, "field 'llMembers'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    TeamDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llMembers = null;
    target.imgBack = null;

    // Detaching the listener releases the old target held by the anonymous class.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
