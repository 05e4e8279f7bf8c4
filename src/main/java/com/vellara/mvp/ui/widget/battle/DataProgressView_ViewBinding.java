/*
 * Resolves DataProgressView's title, bar, percentage and value views by ID from the tree passed
 * in, casts each to its field's type, and releases all four in unbind. A missing or mismatched
 * view stops construction with an error that quotes the field.
 */
package com.vellara.mvp.ui.widget.battle;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.mobile.R;

public class DataProgressView_ViewBinding implements Unbinder {
  private DataProgressView target;

  public DataProgressView_ViewBinding(DataProgressView target, View source) {
    this.target = target;

    target.tvProgressTitle = Utils.findRequiredViewAsType(source, R.id.tvProgressTitle, "field 'tvProgressTitle'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tvPct = Utils.findRequiredViewAsType(source, R.id.tvPct, "field 'tvPct'", TextView.class);
    target.tvDataValue = Utils.findRequiredViewAsType(source, R.id.tvDataValue, "field 'tvDataValue'", TextView.class);
  }

  @Override
  public void unbind() {
    DataProgressView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this the target no longer holds view references, and the binding cannot be unbound
    // again.
    this.target = null;

    target.tvProgressTitle = null;
    target.progressBar = null;
    target.tvPct = null;
    target.tvDataValue = null;
  }
}
