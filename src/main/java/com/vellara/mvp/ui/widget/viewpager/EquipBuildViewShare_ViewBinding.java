/*
 * Connects an EquipBuildViewShare to its inflated layout: the constructor finds imgEquip and
 * imgEquipContainer by id in the source view and stores them on the target, and unbind nulls them
 * again.
 */
package com.vellara.mvp.ui.widget.viewpager;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.mobile.R;

public class EquipBuildViewShare_ViewBinding implements Unbinder {
  private EquipBuildViewShare target;

  public EquipBuildViewShare_ViewBinding(EquipBuildViewShare target, View source) {
    this.target = target;

    target.imgEquip = Utils.findRequiredViewAsType(source, R.id.imgEquip, "field 'imgEquip'", ImageView.class);
    target.imgEquipContainer = Utils.findRequiredViewAsType(source, R.id.imgEquipContainer, "field 'imgEquipContainer'", ImageView.class);
  }

  @Override
  public void unbind() {
    EquipBuildViewShare target = this.target;
    // After the first unbind the target reference is null, so a second call throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgEquip = null;
    target.imgEquipContainer = null;
  }
}
