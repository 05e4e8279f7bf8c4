/*
 * Binds the four child views of an EquipView2, which its init reaches through ButterKnife.bind
 * after inflating include_equip_single2, and clears them later. The constructor casts each id to
 * its declared type and throws IllegalStateException if a view is missing or of another class.
 * unbind nulls target first, so a second call throws; it then releases all four fields.
 */
package com.vellara.mvp.ui.widget.viewpager;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.mobile.R;

public class EquipView2_ViewBinding implements Unbinder {
  private EquipView2 target;

  public EquipView2_ViewBinding(EquipView2 target, View source) {
    this.target = target;

    target.llRoot = Utils.findRequiredViewAsType(source, R.id.llRoot, "field 'llRoot'", RelativeLayout.class);
    target.imgEquip = Utils.findRequiredViewAsType(source, R.id.imgEquip, "field 'imgEquip'", ImageView.class);
    target.imgEquipBorder = Utils.findRequiredViewAsType(source, R.id.imgEquipBorder, "field 'imgEquipBorder'", ImageView.class);
    target.tvEquipPrice = Utils.findRequiredViewAsType(source, R.id.tvEquipPrice, "field 'tvEquipPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    EquipView2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRoot = null;
    target.imgEquip = null;
    target.imgEquipBorder = null;
    target.tvEquipPrice = null;
  }
}
