/*
 * Binds the fourteen views of the second topic header section. These are the tag flow layout, the
 * llAdv block, the edit time, the location text, the like count, five like-avatar slots and the
 * topic like button. The holder's constructor collects imgLike0 to imgLike4 into its likeAvatars
 * list right after this binding runs, so those five fields must already be set. unbind() clears
 * every bound field but does not touch that list.
 */
package com.vellara.mvp.ui.adapter.community;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.vellara.mobile.R;
import com.vellara.mvp.ui.widget.AutoLineLayout;

public class CommDetailAdapter$HeaderViewHolder2_ViewBinding implements Unbinder {
  private CommDetailAdapter.HeaderViewHolder2 target;

  public CommDetailAdapter$HeaderViewHolder2_ViewBinding(CommDetailAdapter.HeaderViewHolder2 target,
      View source) {
    this.target = target;

    // AutoLineLayout is the app's own widget. On each bind the adapter empties it, then adds one
    // inflated view for each tag that has a name.
    target.autoLineLayout = Utils.findRequiredViewAsType(source, R.id.autoLineLayout, "field 'autoLineLayout'", AutoLineLayout.class);
    target.llAdv = Utils.findRequiredViewAsType(source, R.id.llAdv, "field 'llAdv'", LinearLayout.class);
    target.tvEditTime = Utils.findRequiredViewAsType(source, R.id.tvEditTime, "field 'tvEditTime'", TextView.class);
    target.stvGPSShow = Utils.findRequiredViewAsType(source, R.id.stvGPSShow, "field 'stvGPSShow'", SuperTextView.class);
    target.llLikeCount = Utils.findRequiredViewAsType(source, R.id.llLikeCount, "field 'llLikeCount'", LinearLayout.class);
    target.tvLikesCount = Utils.findRequiredViewAsType(source, R.id.tvLikesCount, "field 'tvLikesCount'", TextView.class);
    // The five avatar slots are bound one by one. The holder then adds them to likeAvatars in the
    // same 0 to 4 order, matching the order of the recent likers.
    target.imgLike0 = Utils.findRequiredViewAsType(source, R.id.imgLike0, "field 'imgLike0'", ImageView.class);
    target.imgLike1 = Utils.findRequiredViewAsType(source, R.id.imgLike1, "field 'imgLike1'", ImageView.class);
    target.imgLike2 = Utils.findRequiredViewAsType(source, R.id.imgLike2, "field 'imgLike2'", ImageView.class);
    target.imgLike3 = Utils.findRequiredViewAsType(source, R.id.imgLike3, "field 'imgLike3'", ImageView.class);
    target.imgLike4 = Utils.findRequiredViewAsType(source, R.id.imgLike4, "field 'imgLike4'", ImageView.class);
    target.llUserLikes = Utils.findRequiredViewAsType(source, R.id.llUserLikes, "field 'llUserLikes'", LinearLayout.class);
    target.rlLike = Utils.findRequiredViewAsType(source, R.id.rlLike, "field 'rlLike'", RelativeLayout.class);
    target.imgLike = Utils.findRequiredViewAsType(source, R.id.imgLike, "field 'imgLike'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Nulls target before the fields, so calling unbind() again throws IllegalStateException.
    CommDetailAdapter.HeaderViewHolder2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.autoLineLayout = null;
    target.llAdv = null;
    target.tvEditTime = null;
    target.stvGPSShow = null;
    target.llLikeCount = null;
    target.tvLikesCount = null;
    target.imgLike0 = null;
    target.imgLike1 = null;
    target.imgLike2 = null;
    target.imgLike3 = null;
    target.imgLike4 = null;
    target.llUserLikes = null;
    target.rlLike = null;
    target.imgLike = null;
  }
}
