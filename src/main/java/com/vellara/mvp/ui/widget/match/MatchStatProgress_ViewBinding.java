/*
 * Fills MatchStatProgress's three text views and its progress bar by id from the inflated layout;
 * unbind releases them and the target, and may run only once.
 */
package com.vellara.mvp.ui.widget.match;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.mobile.R;

public class MatchStatProgress_ViewBinding implements Unbinder {
  private MatchStatProgress target;

  public MatchStatProgress_ViewBinding(MatchStatProgress target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type, and the
    // quoted name appears in that message.
    target.tvProgressLeft = Utils.findRequiredViewAsType(source, R.id.tvProgressLeft, "field 'tvProgressLeft'", TextView.class);
    target.tvProgressRignt = Utils.findRequiredViewAsType(source, R.id.tvProgressRignt, "field 'tvProgressRignt'", TextView.class);
    target.tvProgressTitle = Utils.findRequiredViewAsType(source, R.id.tvProgressTitle, "field 'tvProgressTitle'", TextView.class);
    target.pbStat = Utils.findRequiredViewAsType(source, R.id.pbStat, "field 'pbStat'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    MatchStatProgress target = this.target;
    // Unbinding twice is rejected: the first call nulls target, so the second sees null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProgressLeft = null;
    target.tvProgressRignt = null;
    target.tvProgressTitle = null;
    target.pbStat = null;
  }
}
