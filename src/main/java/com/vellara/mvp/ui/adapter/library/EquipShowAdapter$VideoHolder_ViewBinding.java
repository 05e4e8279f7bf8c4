/*
 * Binds the six view fields of an EquipShowAdapter.VideoHolder to an inflated equip row and clears
 * them on unbind. Each lookup checks that the id exists and that the view has the given class, and
 * otherwise raises an error that names the field. unbind nulls the holder reference before the
 * fields, so a repeated call reaches the null check and throws instead of clearing twice.
 */
package com.vellara.mvp.ui.adapter.library;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.mobile.R;

public class EquipShowAdapter$VideoHolder_ViewBinding implements Unbinder {
  private EquipShowAdapter.VideoHolder target;

  public EquipShowAdapter$VideoHolder_ViewBinding(EquipShowAdapter.VideoHolder target,
      View source) {
    this.target = target;

    target.llRoot = Utils.findRequiredViewAsType(source, R.id.llRoot, "field 'llRoot'", RelativeLayout.class);
    target.imgEquip = Utils.findRequiredViewAsType(source, R.id.imgEquip, "field 'imgEquip'", ImageView.class);
    target.tvEquipName = Utils.findRequiredViewAsType(source, R.id.tvEquipName, "field 'tvEquipName'", TextView.class);
    // The id, the description string and the holder field all use the spelling llEqiupAdd. The
    // layout must define that exact id.
    target.llEqiupAdd = Utils.findRequiredViewAsType(source, R.id.llEqiupAdd, "field 'llEqiupAdd'", LinearLayout.class);
    target.tvEquipInfo = Utils.findRequiredViewAsType(source, R.id.tvEquipInfo, "field 'tvEquipInfo'", TextView.class);
    target.tvEquipPrice = Utils.findRequiredViewAsType(source, R.id.tvEquipPrice, "field 'tvEquipPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    EquipShowAdapter.VideoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled in the same order they were set, leaving the holder with no view
    // references.
    target.llRoot = null;
    target.imgEquip = null;
    target.tvEquipName = null;
    target.llEqiupAdd = null;
    target.tvEquipInfo = null;
    target.tvEquipPrice = null;
  }
}
