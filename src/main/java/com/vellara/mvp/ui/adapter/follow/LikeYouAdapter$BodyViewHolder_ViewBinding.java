/*
 * Connects the nine view fields of LikeYouAdapter.BodyViewHolder to the views in the follower row
 * layout, and clears them again on unbind. ButterKnife.bind in the holder's constructor finds this
 * class by the holder's binary name plus _ViewBinding. The constructor must succeed for every id,
 * and unbind is allowed only once afterwards.
 */
package com.vellara.mvp.ui.adapter.follow;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.mobile.R;

public class LikeYouAdapter$BodyViewHolder_ViewBinding implements Unbinder {
  private LikeYouAdapter.BodyViewHolder target;

  public LikeYouAdapter$BodyViewHolder_ViewBinding(LikeYouAdapter.BodyViewHolder target,
      View source) {
    this.target = target;

    // Each call finds the id inside source and casts the view to the given class. A missing id
    // throws, and the quoted field name is used in the message.
    target.llVistor = Utils.findRequiredViewAsType(source, R.id.llVistor, "field 'llVistor'", LinearLayout.class);
    target.imgUserHeader = Utils.findRequiredViewAsType(source, R.id.imgUserHeader, "field 'imgUserHeader'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.rlRankShow = Utils.findRequiredViewAsType(source, R.id.rlRankShow, "field 'rlRankShow'", RelativeLayout.class);
    target.tvRankLevel = Utils.findRequiredViewAsType(source, R.id.tvRankLevel, "field 'tvRankLevel'", TextView.class);
    target.imgRankRes = Utils.findRequiredViewAsType(source, R.id.imgRankRes, "field 'imgRankRes'", ImageView.class);
    target.tvChat = Utils.findRequiredViewAsType(source, R.id.tvChat, "field 'tvChat'", TextView.class);
    target.imgNation = Utils.findRequiredViewAsType(source, R.id.imgNation, "field 'imgNation'", ImageView.class);
    target.imgGender = Utils.findRequiredViewAsType(source, R.id.imgGender, "field 'imgGender'", ImageView.class);
  }

  @Override
  public void unbind() {
    LikeYouAdapter.BodyViewHolder target = this.target;
    // Because target is nulled before the fields, calling unbind a second time fails here instead
    // of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the holder keeps no view references
    // after unbinding.
    target.llVistor = null;
    target.imgUserHeader = null;
    target.tvUserName = null;
    target.rlRankShow = null;
    target.tvRankLevel = null;
    target.imgRankRes = null;
    target.tvChat = null;
    target.imgNation = null;
    target.imgGender = null;
  }
}
