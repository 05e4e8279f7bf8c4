/*
 * Attaches FollowTextView's tvFollow field to the view with ID tvFollowData and clears it in
 * unbind. The lookup is required, so binding fails on a layout without that TextView, and a second
 * unbind throws.
 */
package com.vellara.mvp.ui.widget.battle;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.mobile.R;

public class FollowTextView_ViewBinding implements Unbinder {
  private FollowTextView target;

  public FollowTextView_ViewBinding(FollowTextView target, View source) {
    this.target = target;

    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tvFollowData, "field 'tvFollow'", TextView.class);
  }

  @Override
  public void unbind() {
    FollowTextView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFollow = null;
  }
}
