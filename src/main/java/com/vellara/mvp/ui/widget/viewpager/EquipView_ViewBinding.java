/*
 * Binds llRoot and imgEquip of an EquipView and clears them again. Here llRoot must be a
 * LinearLayout in include_equip_single, whereas EquipView2's llRoot is a RelativeLayout. unbind
 * throws IllegalStateException if called a second time.
 */
package com.vellara.mvp.ui.widget.viewpager;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.mobile.R;

public class EquipView_ViewBinding implements Unbinder {
  private EquipView target;

  public EquipView_ViewBinding(EquipView target, View source) {
    this.target = target;

    target.llRoot = Utils.findRequiredViewAsType(source, R.id.llRoot, "field 'llRoot'", LinearLayout.class);
    target.imgEquip = Utils.findRequiredViewAsType(source, R.id.imgEquip, "field 'imgEquip'", ImageView.class);
  }

  @Override
  public void unbind() {
    EquipView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRoot = null;
    target.imgEquip = null;
  }
}
