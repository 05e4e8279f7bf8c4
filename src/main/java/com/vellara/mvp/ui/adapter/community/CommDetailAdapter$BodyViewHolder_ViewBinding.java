/*
 * Fills the sixteen view fields of a review row holder from its item view, and clears them again
 * on unbind(). The views cover the review text, like and reply counts, the last-reply line, the
 * author avatar and name, the more button, the hottest badge and the rank badge. CommDetailAdapter
 * writes review data into them. The constructor must get a view that contains every listed id,
 * since each lookup is mandatory.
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

public class CommDetailAdapter$BodyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. It is set to null by unbind(), so the binding cannot be released twice.
   */
  private CommDetailAdapter.BodyViewHolder target;

  public CommDetailAdapter$BodyViewHolder_ViewBinding(CommDetailAdapter.BodyViewHolder target,
      View source) {
    this.target = target;

    // llRecycleBody is looked up here as a LinearLayout. The rich link and rich video holders look
    // up the same id as a RelativeLayout, so each holder depends on its own layout declaring that
    // id with the matching class.
    target.llRecycleBody = Utils.findRequiredViewAsType(source, R.id.llRecycleBody, "field 'llRecycleBody'", LinearLayout.class);
    target.tvReviewContent = Utils.findRequiredViewAsType(source, R.id.tvReviewContent, "field 'tvReviewContent'", TextView.class);
    target.llReviewLike = Utils.findRequiredViewAsType(source, R.id.llReviewLike, "field 'llReviewLike'", LinearLayout.class);
    // SuperTextView comes from an outside widget library. The adapter sets text, text color and a
    // left compound drawable on this view.
    target.stvReviewLikeCount = Utils.findRequiredViewAsType(source, R.id.stvReviewLikeCount, "field 'stvReviewLikeCount'", SuperTextView.class);
    target.stvReviewCommentCount = Utils.findRequiredViewAsType(source, R.id.stvReviewCommentCount, "field 'stvReviewCommentCount'", SuperTextView.class);
    target.llReplyForReview = Utils.findRequiredViewAsType(source, R.id.llReplyForReview, "field 'llReplyForReview'", LinearLayout.class);
    target.tvReviewLastReply = Utils.findRequiredViewAsType(source, R.id.tvReviewLastReply, "field 'tvReviewLastReply'", TextView.class);
    target.tvReviewTimer = Utils.findRequiredViewAsType(source, R.id.tvReviewTimer, "field 'tvReviewTimer'", TextView.class);
    target.imgCommHeader = Utils.findRequiredViewAsType(source, R.id.imgCommHeader, "field 'imgCommHeader'", ImageView.class);
    target.tvCommUserName = Utils.findRequiredViewAsType(source, R.id.tvCommUserName, "field 'tvCommUserName'", TextView.class);
    // The adapter sets this view to VISIBLE or INVISIBLE depending on its showMore flag, and
    // attaches the more-click to it.
    target.llCommMore = Utils.findRequiredViewAsType(source, R.id.llCommMore, "field 'llCommMore'", LinearLayout.class);
    target.rlCommAuthor = Utils.findRequiredViewAsType(source, R.id.rlCommAuthor, "field 'rlCommAuthor'", RelativeLayout.class);
    target.imgHottest = Utils.findRequiredViewAsType(source, R.id.imgHottest, "field 'imgHottest'", ImageView.class);
    target.rlRankShow = Utils.findRequiredViewAsType(source, R.id.rlRankShow, "field 'rlRankShow'", RelativeLayout.class);
    target.tvRankLevel = Utils.findRequiredViewAsType(source, R.id.tvRankLevel, "field 'tvRankLevel'", TextView.class);
    target.imgRankRes = Utils.findRequiredViewAsType(source, R.id.imgRankRes, "field 'imgRankRes'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Reads target into a local and nulls the field first. A second call then finds null and
    // throws IllegalStateException, instead of clearing fields on a holder that is already
    // released.
    CommDetailAdapter.BodyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRecycleBody = null;
    target.tvReviewContent = null;
    target.llReviewLike = null;
    target.stvReviewLikeCount = null;
    target.stvReviewCommentCount = null;
    target.llReplyForReview = null;
    target.tvReviewLastReply = null;
    target.tvReviewTimer = null;
    target.imgCommHeader = null;
    target.tvCommUserName = null;
    target.llCommMore = null;
    target.rlCommAuthor = null;
    target.imgHottest = null;
    target.rlRankShow = null;
    target.tvRankLevel = null;
    target.imgRankRes = null;
  }
}
