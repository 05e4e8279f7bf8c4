/*
 * Connects EffectBarView's progress bar and its two text labels to views found by id in the
 * inflated layout, checking each view's type. unbind drops those three references again. Any
 * missing id or wrong view type makes the constructor fail, so the layout and these fields must
 * stay in step.
 */
package com.vellara.mvp.ui.widget.viewpager;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.mobile.R;

public class EffectBarView_ViewBinding implements Unbinder {
  private EffectBarView target;

  public EffectBarView_ViewBinding(EffectBarView target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tvProgressTitle = Utils.findRequiredViewAsType(source, R.id.tvProgressTitle, "field 'tvProgressTitle'", TextView.class);
    target.tvProgressValue = Utils.findRequiredViewAsType(source, R.id.tvProgressValue, "field 'tvProgressValue'", TextView.class);
  }

  @Override
  public void unbind() {
    EffectBarView target = this.target;
    // Nulls target before clearing the fields, so a repeated unbind call is rejected with an
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.tvProgressTitle = null;
    target.tvProgressValue = null;
  }
}
