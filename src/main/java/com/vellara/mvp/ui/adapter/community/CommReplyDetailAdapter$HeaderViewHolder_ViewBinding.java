/*
 * Wires the eight view fields of CommReplyDetailAdapter.HeaderViewHolder to the views under the
 * header row's root view, and later clears them. It matches the body binding except for two ids:
 * the time view is tvReviewTimer and the author area is rlAuthor. Each lookup goes through
 * Utils.findRequiredViewAsType and fails if the view is missing or mistyped. unbind detaches the
 * holder once and nulls every field it set.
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

public class CommReplyDetailAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. It is null after unbind, which marks the bindings as cleared.
   */
  private CommReplyDetailAdapter.HeaderViewHolder target;

  public CommReplyDetailAdapter$HeaderViewHolder_ViewBinding(CommReplyDetailAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    target.tvCommReplyContent = Utils.findRequiredViewAsType(source, R.id.tvCommReplyContent, "field 'tvCommReplyContent'", TextView.class);
    target.stvReplyLikeCount = Utils.findRequiredViewAsType(source, R.id.stvReplyLikeCount, "field 'stvReplyLikeCount'", SuperTextView.class);
    target.llReplyLike = Utils.findRequiredViewAsType(source, R.id.llReplyLike, "field 'llReplyLike'", LinearLayout.class);
    target.tvReviewTimer = Utils.findRequiredViewAsType(source, R.id.tvReviewTimer, "field 'tvReviewTimer'", TextView.class);
    target.imgCommHeader = Utils.findRequiredViewAsType(source, R.id.imgCommHeader, "field 'imgCommHeader'", ImageView.class);
    target.tvCommUserName = Utils.findRequiredViewAsType(source, R.id.tvCommUserName, "field 'tvCommUserName'", TextView.class);
    target.llCommMore = Utils.findRequiredViewAsType(source, R.id.llCommMore, "field 'llCommMore'", LinearLayout.class);
    // The header layout uses the id rlAuthor, unlike rlCommAuthor in the body row, so both layouts
    // must keep their own ids.
    target.rlAuthor = Utils.findRequiredViewAsType(source, R.id.rlAuthor, "field 'rlAuthor'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CommReplyDetailAdapter.HeaderViewHolder target = this.target;
    // A second unbind throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCommReplyContent = null;
    target.stvReplyLikeCount = null;
    target.llReplyLike = null;
    target.tvReviewTimer = null;
    target.imgCommHeader = null;
    target.tvCommUserName = null;
    target.llCommMore = null;
    target.rlAuthor = null;
  }
}
