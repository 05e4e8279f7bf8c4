/*
 * Binds EmblemEmulatorIndicator's three dot fields by id from the inflated view, and unbind sets
 * them back to null. The fields are plain Views, so the untyped findRequiredView lookup is used.
 */
package com.vellara.mvp.ui.widget.viewpager;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.mobile.R;

public class EmblemEmulatorIndicator_ViewBinding implements Unbinder {
  private EmblemEmulatorIndicator target;

  public EmblemEmulatorIndicator_ViewBinding(EmblemEmulatorIndicator target, View source) {
    this.target = target;

    target.viewDot0 = Utils.findRequiredView(source, R.id.viewDot0, "field 'viewDot0'");
    target.viewDot1 = Utils.findRequiredView(source, R.id.viewDot1, "field 'viewDot1'");
    target.viewDot2 = Utils.findRequiredView(source, R.id.viewDot2, "field 'viewDot2'");
  }

  @Override
  public void unbind() {
    EmblemEmulatorIndicator target = this.target;
    // A second unbind throws because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewDot0 = null;
    target.viewDot1 = null;
    target.viewDot2 = null;
  }
}
