/*
 * Attaches the five view fields of an EmblemViewAdapter.VideoHolder to the children of an inflated
 * emblem row, and detaches them on unbind. Lookups use Utils.findRequiredViewAsType, so each id
 * must exist in the row with the stated class. The target reference also records whether the
 * holder is bound. unbind clears it first and then the fields, so a second unbind throws.
 */
package com.vellara.mvp.ui.adapter.library;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.mobile.R;

public class EmblemViewAdapter$VideoHolder_ViewBinding implements Unbinder {
  private EmblemViewAdapter.VideoHolder target;

  public EmblemViewAdapter$VideoHolder_ViewBinding(EmblemViewAdapter.VideoHolder target,
      View source) {
    this.target = target;

    // The root is a RelativeLayout here. The holder's llEmblem field has the same type, so the
    // layout and the holder must agree.
    target.llEmblem = Utils.findRequiredViewAsType(source, R.id.llEmblem, "field 'llEmblem'", RelativeLayout.class);
    target.imgEmblem = Utils.findRequiredViewAsType(source, R.id.imgEmblem, "field 'imgEmblem'", ImageView.class);
    target.imgEmblemBorder = Utils.findRequiredViewAsType(source, R.id.imgEmblemBorder, "field 'imgEmblemBorder'", ImageView.class);
    target.tvEmblem = Utils.findRequiredViewAsType(source, R.id.tvEmblem, "field 'tvEmblem'", TextView.class);
    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.imgArrow, "field 'imgArrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    EmblemViewAdapter.VideoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llEmblem = null;
    target.imgEmblem = null;
    target.imgEmblemBorder = null;
    target.tvEmblem = null;
    target.imgArrow = null;
  }
}
