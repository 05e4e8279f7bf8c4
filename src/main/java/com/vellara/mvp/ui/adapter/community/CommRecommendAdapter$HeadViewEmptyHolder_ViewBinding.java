/*
 * Fills the three view fields of a CommRecommendAdapter.HeadViewEmptyHolder from its layout and
 * clears them in unbind(). A missing id or a wrong view type throws an IllegalStateException at
 * bind time, and a second unbind() throws too, because target serves as the cleared flag.
 */
package com.vellara.mvp.ui.adapter.community;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.mobile.R;

/**
 * Binds the views of one HeadViewEmptyHolder row and clears them again.
 */
public class CommRecommendAdapter$HeadViewEmptyHolder_ViewBinding implements Unbinder {
  private CommRecommendAdapter.HeadViewEmptyHolder target;

  public CommRecommendAdapter$HeadViewEmptyHolder_ViewBinding(CommRecommendAdapter.HeadViewEmptyHolder target, View source) {
    this.target = target;

    // The holder's llSettingLayout field must accept a RelativeLayout, whatever its prefix
    // suggests.
    target.llSettingLayout = Utils.findRequiredViewAsType(source, R.id.llSettingLayout, "field 'llSettingLayout'", RelativeLayout.class);
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.imgClose, "field 'imgClose'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", TextView.class);
  }

  @Override
  public void unbind() {
    CommRecommendAdapter.HeadViewEmptyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same three fields the constructor set.
    target.llSettingLayout = null;
    target.imgClose = null;
    target.tvTips = null;
  }
}
