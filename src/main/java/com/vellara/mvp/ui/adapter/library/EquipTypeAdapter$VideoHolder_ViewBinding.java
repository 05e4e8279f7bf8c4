/*
 * Binds the two child views of an EquipTypeAdapter.VideoHolder row from its inflated layout into
 * the holder's fields by resource id, and clears them again in unbind.
 */
package com.vellara.mvp.ui.adapter.library;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.mobile.R;

public class EquipTypeAdapter$VideoHolder_ViewBinding implements Unbinder {
  private EquipTypeAdapter.VideoHolder target;

  public EquipTypeAdapter$VideoHolder_ViewBinding(EquipTypeAdapter.VideoHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing from source or
    // belongs to another view type.
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.llRoot, "field 'llRoot'", LinearLayout.class);
    target.tvEquipType = Utils.findRequiredViewAsType(source, R.id.tvEquipType, "field 'tvEquipType'", TextView.class);
  }

  @Override
  public void unbind() {
    EquipTypeAdapter.VideoHolder target = this.target;
    // Because target is nulled before the fields are cleared, a second unbind call fails here
    // instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRoot = null;
    target.tvEquipType = null;
  }
}
