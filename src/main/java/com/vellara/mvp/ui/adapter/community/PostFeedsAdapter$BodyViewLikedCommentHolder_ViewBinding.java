/*
 * Connects the post-feed holder used for liked-comment rows to its layout. The constructor looks
 * up twelve child views by id with type checks and stores them in the holder's fields. unbind()
 * clears those same twelve fields and then refuses any further call. The holder is usable only
 * between construction and unbind.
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

/**
 * It holds a smaller field set than the body row holder, so a layout for this row needs only these
 * ids.
 */
public class PostFeedsAdapter$BodyViewLikedCommentHolder_ViewBinding implements Unbinder {
  private PostFeedsAdapter.BodyViewLikedCommentHolder target;

  /**
   * Each lookup throws IllegalStateException if its id is missing from the source view or its view
   * is not the expected type, so the whole binding fails on the first absent view.
   */
  public PostFeedsAdapter$BodyViewLikedCommentHolder_ViewBinding(
      PostFeedsAdapter.BodyViewLikedCommentHolder target, View source) {
    this.target = target;

    target.llCommMore = Utils.findRequiredViewAsType(source, R.id.llCommMore, "field 'llCommMore'", LinearLayout.class);
    target.llRecycleBody = Utils.findRequiredViewAsType(source, R.id.llRecycleBody, "field 'llRecycleBody'", LinearLayout.class);
    target.tvCommTimer = Utils.findRequiredViewAsType(source, R.id.tvCommTimer, "field 'tvCommTimer'", TextView.class);
    target.tvCommUserName = Utils.findRequiredViewAsType(source, R.id.tvCommUserName, "field 'tvCommUserName'", TextView.class);
    target.imgCommHeader = Utils.findRequiredViewAsType(source, R.id.imgCommHeader, "field 'imgCommHeader'", ImageView.class);
    target.rlAuthor = Utils.findRequiredViewAsType(source, R.id.rlAuthor, "field 'rlAuthor'", RelativeLayout.class);
    // tvComments, imgTopicPic and tvTopicTitle are the views this holder binds beyond the shared
    // author and rank views.
    target.tvComments = Utils.findRequiredViewAsType(source, R.id.tvComments, "field 'tvComments'", TextView.class);
    target.imgTopicPic = Utils.findRequiredViewAsType(source, R.id.imgTopicPic, "field 'imgTopicPic'", ImageView.class);
    target.tvTopicTitle = Utils.findRequiredViewAsType(source, R.id.tvTopicTitle, "field 'tvTopicTitle'", TextView.class);
    target.rlRankShow = Utils.findRequiredViewAsType(source, R.id.rlRankShow, "field 'rlRankShow'", RelativeLayout.class);
    target.tvRankLevel = Utils.findRequiredViewAsType(source, R.id.tvRankLevel, "field 'tvRankLevel'", TextView.class);
    target.imgRankRes = Utils.findRequiredViewAsType(source, R.id.imgRankRes, "field 'imgRankRes'", ImageView.class);
  }

  @Override
  public void unbind() {
    PostFeedsAdapter.BodyViewLikedCommentHolder target = this.target;
    // A null target means unbind already ran. A repeated call throws rather than passing
    // unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field bound in the constructor is cleared here. A new field must be added in both
    // places, or it stays referenced after release.
    target.llCommMore = null;
    target.llRecycleBody = null;
    target.tvCommTimer = null;
    target.tvCommUserName = null;
    target.imgCommHeader = null;
    target.rlAuthor = null;
    target.tvComments = null;
    target.imgTopicPic = null;
    target.tvTopicTitle = null;
    target.rlRankShow = null;
    target.tvRankLevel = null;
    target.imgRankRes = null;
  }
}
