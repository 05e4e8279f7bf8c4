/*
 * Wires the eight view fields of CommReplyDetailAdapter.BodyViewHolder to the views under one
 * reply row's root view, and later clears them. The constructor looks up each field by its layout
 * id through Utils.findRequiredViewAsType. That lookup fails if the id is absent or the view has
 * another type. unbind drops the holder reference and then nulls the same eight fields.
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

public class CommReplyDetailAdapter$BodyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are being filled. It becomes null after unbind, and that null is how a
   * second unbind is detected.
   */
  private CommReplyDetailAdapter.BodyViewHolder target;

  public CommReplyDetailAdapter$BodyViewHolder_ViewBinding(CommReplyDetailAdapter.BodyViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name appears only in the failure message, to say which field's view was
    // missing or mistyped.
    target.tvCommReplyContent = Utils.findRequiredViewAsType(source, R.id.tvCommReplyContent, "field 'tvCommReplyContent'", TextView.class);
    target.stvReplyLikeCount = Utils.findRequiredViewAsType(source, R.id.stvReplyLikeCount, "field 'stvReplyLikeCount'", SuperTextView.class);
    target.llReplyLike = Utils.findRequiredViewAsType(source, R.id.llReplyLike, "field 'llReplyLike'", LinearLayout.class);
    target.tvReplyTimer = Utils.findRequiredViewAsType(source, R.id.tvReplyTimer, "field 'tvReplyTimer'", TextView.class);
    target.imgCommHeader = Utils.findRequiredViewAsType(source, R.id.imgCommHeader, "field 'imgCommHeader'", ImageView.class);
    target.tvCommUserName = Utils.findRequiredViewAsType(source, R.id.tvCommUserName, "field 'tvCommUserName'", TextView.class);
    target.llCommMore = Utils.findRequiredViewAsType(source, R.id.llCommMore, "field 'llCommMore'", LinearLayout.class);
    target.rlCommAuthor = Utils.findRequiredViewAsType(source, R.id.rlCommAuthor, "field 'rlCommAuthor'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CommReplyDetailAdapter.BodyViewHolder target = this.target;
    // A repeated unbind throws instead of quietly doing nothing, because the first call already
    // set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before nulling the fields means any later unbind sees null and stops
    // at the check above.
    this.target = null;

    target.tvCommReplyContent = null;
    target.stvReplyLikeCount = null;
    target.llReplyLike = null;
    target.tvReplyTimer = null;
    target.imgCommHeader = null;
    target.tvCommUserName = null;
    target.llCommMore = null;
    target.rlCommAuthor = null;
  }
}
