/*
 * Fills the twelve view fields of a PostFeedsAdapter.BodyViewReplyCommentHolder from an inflated
 * reply-comment row, then clears them on request. The constructor looks each view up in source by
 * resource id and assigns it to the holder. unbind may run only once: it drops the stored holder
 * and sets every field the constructor filled back to null, so the holder stops referring to the
 * layout's views.
 */
package com.vellara.mvp.ui.adapter.community;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.mobile.R;

public class PostFeedsAdapter$BodyViewReplyCommentHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind uses null here to detect a second
   * call.
   */
  private PostFeedsAdapter.BodyViewReplyCommentHolder target;

  /**
   * The holder is stored before any lookup, and the twelve fields are filled in the order listed.
   */
  public PostFeedsAdapter$BodyViewReplyCommentHolder_ViewBinding(
      PostFeedsAdapter.BodyViewReplyCommentHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the quoted field if the id is absent from
    // source or the view is not of the given class. A missing view therefore stops construction
    // partway, with the earlier fields already set.
    target.llCommMore = Utils.findRequiredViewAsType(source, R.id.llCommMore, "field 'llCommMore'", LinearLayout.class);
    target.llRecycleBody = Utils.findRequiredViewAsType(source, R.id.llRecycleBody, "field 'llRecycleBody'", LinearLayout.class);
    target.tvCommTimer = Utils.findRequiredViewAsType(source, R.id.tvCommTimer, "field 'tvCommTimer'", TextView.class);
    target.tvCommUserName = Utils.findRequiredViewAsType(source, R.id.tvCommUserName, "field 'tvCommUserName'", TextView.class);
    target.imgCommHeader = Utils.findRequiredViewAsType(source, R.id.imgCommHeader, "field 'imgCommHeader'", ImageView.class);
    target.tvReplyComment = Utils.findRequiredViewAsType(source, R.id.tvReplyComment, "field 'tvReplyComment'", TextView.class);
    target.tvComments = Utils.findRequiredViewAsType(source, R.id.tvComments, "field 'tvComments'", TextView.class);
    target.imgTopicPic = Utils.findRequiredViewAsType(source, R.id.imgTopicPic, "field 'imgTopicPic'", ImageView.class);
    target.tvTopicTitle = Utils.findRequiredViewAsType(source, R.id.tvTopicTitle, "field 'tvTopicTitle'", TextView.class);
    // rlRankShow must be a RelativeLayout in the layout, while the rank level and badge beside it
    // are a TextView and an ImageView.
    target.rlRankShow = Utils.findRequiredViewAsType(source, R.id.rlRankShow, "field 'rlRankShow'", RelativeLayout.class);
    target.tvRankLevel = Utils.findRequiredViewAsType(source, R.id.tvRankLevel, "field 'tvRankLevel'", TextView.class);
    target.imgRankRes = Utils.findRequiredViewAsType(source, R.id.imgRankRes, "field 'imgRankRes'", ImageView.class);
  }

  @Override
  public void unbind() {
    PostFeedsAdapter.BodyViewReplyCommentHolder target = this.target;
    // A second unbind fails here with IllegalStateException instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored reference is cleared before the fields, so the binding no longer keeps the holder
    // reachable.
    this.target = null;

    // Each field set in the constructor is nulled here; adding a bound view means adding a line
    // both here and above.
    target.llCommMore = null;
    target.llRecycleBody = null;
    target.tvCommTimer = null;
    target.tvCommUserName = null;
    target.imgCommHeader = null;
    target.tvReplyComment = null;
    target.tvComments = null;
    target.imgTopicPic = null;
    target.tvTopicTitle = null;
    target.rlRankShow = null;
    target.tvRankLevel = null;
    target.imgRankRes = null;
  }
}
