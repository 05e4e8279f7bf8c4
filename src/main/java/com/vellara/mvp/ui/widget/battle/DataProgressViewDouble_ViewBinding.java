/*
 * Binds DataProgressViewDouble's title, both progress bars and both value labels to views in the
 * inflated layout, and drops those references in unbind. Every lookup is required and typed, so
 * the layout must hold all five IDs on a TextView or ProgressBar as listed. Otherwise construction
 * fails and names the field.
 */
package com.vellara.mvp.ui.widget.battle;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.mobile.R;

public class DataProgressViewDouble_ViewBinding implements Unbinder {
  private DataProgressViewDouble target;

  public DataProgressViewDouble_ViewBinding(DataProgressViewDouble target, View source) {
    this.target = target;

    target.tvProgressTitle = Utils.findRequiredViewAsType(source, R.id.tvProgressTitle, "field 'tvProgressTitle'", TextView.class);
    target.progressBarLeft = Utils.findRequiredViewAsType(source, R.id.progressBarLeft, "field 'progressBarLeft'", ProgressBar.class);
    target.progressBarRight = Utils.findRequiredViewAsType(source, R.id.progressBarRight, "field 'progressBarRight'", ProgressBar.class);
    target.tvValueRight = Utils.findRequiredViewAsType(source, R.id.tvValueRight, "field 'tvValueRight'", TextView.class);
    target.tvValueLeft = Utils.findRequiredViewAsType(source, R.id.tvValueLeft, "field 'tvValueLeft'", TextView.class);
  }

  @Override
  public void unbind() {
    DataProgressViewDouble target = this.target;
    // Reading the target into a local and nulling the field first means a repeated unbind hits
    // this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProgressTitle = null;
    target.progressBarLeft = null;
    target.progressBarRight = null;
    target.tvValueRight = null;
    target.tvValueLeft = null;
  }
}
