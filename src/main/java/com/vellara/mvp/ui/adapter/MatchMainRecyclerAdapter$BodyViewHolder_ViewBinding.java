/*
 * Fills the cover image field of a MatchMainRecyclerAdapter$BodyViewHolder from the source view by
 * id, requiring it to be a NetImageView, and nulls it on unbind. The target is cleared first, so a
 * second unbind throws IllegalStateException instead of running again.
 */
package com.vellara.mvp.ui.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.mobile.R;
import com.vellara.mvp.ui.widget.NetImageView;

public class MatchMainRecyclerAdapter$BodyViewHolder_ViewBinding implements Unbinder {
  private MatchMainRecyclerAdapter$BodyViewHolder target;

  public MatchMainRecyclerAdapter$BodyViewHolder_ViewBinding(
      MatchMainRecyclerAdapter$BodyViewHolder target, View source) {
    this.target = target;

    target.imageNewsCover = Utils.findRequiredViewAsType(source, R.id.imgNewsCover, "field 'imageNewsCover'", NetImageView.class);
  }

  @Override
  public void unbind() {
    MatchMainRecyclerAdapter$BodyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageNewsCover = null;
  }
}
