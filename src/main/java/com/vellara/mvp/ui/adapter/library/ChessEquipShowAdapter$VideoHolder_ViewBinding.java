/*
 * Fills the three view fields of a ChessEquipShowAdapter.VideoHolder from an inflated item view
 * and clears them again on unbind. The root is looked up as a RelativeLayout, so the layout's
 * llRoot must be of that class or the lookup fails. unbind throws if it is called after the fields
 * were already cleared.
 */
package com.vellara.mvp.ui.adapter.library;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.mobile.R;

public class ChessEquipShowAdapter$VideoHolder_ViewBinding implements Unbinder {
  private ChessEquipShowAdapter.VideoHolder target;

  public ChessEquipShowAdapter$VideoHolder_ViewBinding(ChessEquipShowAdapter.VideoHolder target,
      View source) {
    this.target = target;

    target.llRoot = Utils.findRequiredViewAsType(source, R.id.llRoot, "field 'llRoot'", RelativeLayout.class);
    target.imgEquip = Utils.findRequiredViewAsType(source, R.id.imgEquip, "field 'imgEquip'", ImageView.class);
    target.imgEquipBorder = Utils.findRequiredViewAsType(source, R.id.imgEquipBorder, "field 'imgEquipBorder'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChessEquipShowAdapter.VideoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRoot = null;
    target.imgEquip = null;
    target.imgEquipBorder = null;
  }
}
