/*
 * Binds five child views of an MCRelationItemViewAdapter.VideoHolder row into the holder's fields
 * by resource id, and clears them in unbind. The constructor must run before onBindViewHolder uses
 * the fields. After unbind those fields are null.
 */
package com.vellara.mvp.ui.adapter.library;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.mobile.R;

public class MCRelationItemViewAdapter$VideoHolder_ViewBinding implements Unbinder {
  private MCRelationItemViewAdapter.VideoHolder target;

  public MCRelationItemViewAdapter$VideoHolder_ViewBinding(MCRelationItemViewAdapter.VideoHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing from source or
    // belongs to another view type.
    target.llEmblem = Utils.findRequiredViewAsType(source, R.id.llEmblem, "field 'llEmblem'", RelativeLayout.class);
    target.imgEmblem = Utils.findRequiredViewAsType(source, R.id.imgEmblem, "field 'imgEmblem'", ImageView.class);
    target.imgEmblemBorder = Utils.findRequiredViewAsType(source, R.id.imgEmblemBorder, "field 'imgEmblemBorder'", ImageView.class);
    target.tvEmblem = Utils.findRequiredViewAsType(source, R.id.tvEmblem, "field 'tvEmblem'", TextView.class);
    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.imgArrow, "field 'imgArrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    MCRelationItemViewAdapter.VideoHolder target = this.target;
    // A second unbind throws here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llEmblem = null;
    target.imgEmblem = null;
    target.imgEmblemBorder = null;
    target.tvEmblem = null;
    target.imgArrow = null;
  }
}
