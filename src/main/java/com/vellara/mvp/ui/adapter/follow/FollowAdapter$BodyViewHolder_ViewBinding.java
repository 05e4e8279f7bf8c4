/*
 * Looks up the six row views of a FollowAdapter.BodyViewHolder by id in the inflated row and
 * stores them in the holder's fields. unbind later nulls the same fields. ButterKnife.bind in the
 * holder's constructor is what reaches this class.
 */
package com.vellara.mvp.ui.adapter.follow;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.vellara.mobile.R;
import com.vellara.mvp.ui.widget.battle.FollowTextView;

public class FollowAdapter$BodyViewHolder_ViewBinding implements Unbinder {
  private FollowAdapter.BodyViewHolder target;

  /**
   * Each lookup needs the id to be present in source with the stated view type; the quoted field
   * name is used in ButterKnife's error when it is not.
   */
  public FollowAdapter$BodyViewHolder_ViewBinding(FollowAdapter.BodyViewHolder target, View source) {
    this.target = target;

    target.llFollower = Utils.findRequiredViewAsType(source, R.id.llFollower, "field 'llFollower'", LinearLayout.class);
    target.imgUserHeader = Utils.findRequiredViewAsType(source, R.id.imgUserHeader, "field 'imgUserHeader'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tvFollow, "field 'tvFollow'", FollowTextView.class);
    target.stvPostCount = Utils.findRequiredViewAsType(source, R.id.stvPostCount, "field 'stvPostCount'", SuperTextView.class);
    target.stvFansCount = Utils.findRequiredViewAsType(source, R.id.stvFansCount, "field 'stvFansCount'", SuperTextView.class);
  }

  @Override
  public void unbind() {
    FollowAdapter.BodyViewHolder target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before its fields are cleared, so this binding holds nothing
    // once unbind returns.
    this.target = null;

    target.llFollower = null;
    target.imgUserHeader = null;
    target.tvUserName = null;
    target.tvFollow = null;
    target.stvPostCount = null;
    target.stvFansCount = null;
  }
}
