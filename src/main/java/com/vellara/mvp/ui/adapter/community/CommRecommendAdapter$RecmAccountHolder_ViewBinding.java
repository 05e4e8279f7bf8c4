/*
 * Fills the three view fields of a CommRecommendAdapter.RecmAccountHolder from its layout and
 * nulls them in unbind(). Each lookup throws an IllegalStateException naming the field if the id
 * is missing or the type does not match. unbind() succeeds once, then throws.
 */
package com.vellara.mvp.ui.adapter.community;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.mobile.R;

/**
 * Binds the views of one RecmAccountHolder row and clears them again.
 */
public class CommRecommendAdapter$RecmAccountHolder_ViewBinding implements Unbinder {
  private CommRecommendAdapter.RecmAccountHolder target;

  public CommRecommendAdapter$RecmAccountHolder_ViewBinding(CommRecommendAdapter.RecmAccountHolder target, View source) {
    this.target = target;

    target.rlRecommendAll = Utils.findRequiredViewAsType(source, R.id.rlRecommendAll, "field 'rlRecommendAll'", RelativeLayout.class);
    target.imgRefresh = Utils.findRequiredViewAsType(source, R.id.imgRefresh, "field 'imgRefresh'", ImageView.class);
    // llRecomContainer is the only LinearLayout of the three; the others are a RelativeLayout and
    // an ImageView.
    target.llRecomContainer = Utils.findRequiredViewAsType(source, R.id.llRecomContainer, "field 'llRecomContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CommRecommendAdapter.RecmAccountHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears exactly the fields bound above. A new binding needs a matching line here.
    target.rlRecommendAll = null;
    target.imgRefresh = null;
    target.llRecomContainer = null;
  }
}
