/*
 * Fills the tip TextView of a MatchMainRecyclerAdapter$LastPageViewHolder from the source view by
 * its required id and nulls it on unbind. The target reference is cleared before the field, so
 * calling unbind twice throws IllegalStateException.
 */
package com.vellara.mvp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.mobile.R;

public class MatchMainRecyclerAdapter$LastPageViewHolder_ViewBinding implements Unbinder {
  private MatchMainRecyclerAdapter$LastPageViewHolder target;

  public MatchMainRecyclerAdapter$LastPageViewHolder_ViewBinding(
      MatchMainRecyclerAdapter$LastPageViewHolder target, View source) {
    this.target = target;

    target.tvLastPageTip = Utils.findRequiredViewAsType(source, R.id.tvLastPageTip, "field 'tvLastPageTip'", TextView.class);
  }

  @Override
  public void unbind() {
    MatchMainRecyclerAdapter$LastPageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLastPageTip = null;
  }
}
