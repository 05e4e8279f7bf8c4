/*
 * Connects an EquipBuildView to its layout: the constructor finds the add icon, equip icon, delete
 * row and container by id in the source view, typed as ImageView or LinearLayout, and stores them
 * on the target. unbind drops the target reference and nulls those four fields.
 */
package com.vellara.mvp.ui.widget.viewpager;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.mobile.R;

public class EquipBuildView_ViewBinding implements Unbinder {
  private EquipBuildView target;

  public EquipBuildView_ViewBinding(EquipBuildView target, View source) {
    this.target = target;

    target.imgEquipAdd = Utils.findRequiredViewAsType(source, R.id.imgEquipAdd, "field 'imgEquipAdd'", ImageView.class);
    target.imgEquip = Utils.findRequiredViewAsType(source, R.id.imgEquip, "field 'imgEquip'", ImageView.class);
    target.llEquipDelete = Utils.findRequiredViewAsType(source, R.id.llEquipDelete, "field 'llEquipDelete'", LinearLayout.class);
    target.imgEquipContainer = Utils.findRequiredViewAsType(source, R.id.imgEquipContainer, "field 'imgEquipContainer'", ImageView.class);
  }

  @Override
  public void unbind() {
    EquipBuildView target = this.target;
    // The first unbind already cleared target, so calling it again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgEquipAdd = null;
    target.imgEquip = null;
    target.llEquipDelete = null;
    target.imgEquipContainer = null;
  }
}
