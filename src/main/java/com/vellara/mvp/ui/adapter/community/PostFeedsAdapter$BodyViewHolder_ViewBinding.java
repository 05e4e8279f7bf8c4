/*
 * Connects a post-feed body row holder to its layout. The constructor finds each child view under
 * the source view by resource id, casts it to the declared widget type and stores it in the
 * matching holder field. unbind() later sets each of those fields back to null. The binding keeps
 * the holder in its own target field between the two calls, so the holder's views can be used only
 * after construction and until unbind runs. unbind works once; a second call finds target already
 * null and throws.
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

/**
 * Implements ButterKnife's Unbinder, so the owner can release the holder's view references through
 * one interface call without knowing the concrete holder type.
 */
public class PostFeedsAdapter$BodyViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields get filled. It is set in the constructor and cleared at the start of
   * unbind, so null here means the binding has already been released.
   */
  private PostFeedsAdapter.BodyViewHolder target;

  /**
   * The source view must be the inflated row root and must contain every id below.
   * Utils.findRequiredViewAsType throws IllegalStateException naming the field when an id is
   * absent or its view is not the expected class, so a layout missing any one of these views fails
   * here, at bind time, rather than when the view is first touched.
   */
  public PostFeedsAdapter$BodyViewHolder_ViewBinding(PostFeedsAdapter.BodyViewHolder target,
      View source) {
    this.target = target;

    // The quoted text only feeds the error message. If a field is renamed without updating it, the
    // message becomes misleading but behaviour does not change.
    target.llCommMore = Utils.findRequiredViewAsType(source, R.id.llCommMore, "field 'llCommMore'", LinearLayout.class);
    target.llRecycleBody = Utils.findRequiredViewAsType(source, R.id.llRecycleBody, "field 'llRecycleBody'", LinearLayout.class);
    target.imgCommPhotoPortrait = Utils.findRequiredViewAsType(source, R.id.imgCommPhotoPortrait, "field 'imgCommPhotoPortrait'", ImageView.class);
    target.imgCommPhotoLandspace = Utils.findRequiredViewAsType(source, R.id.imgCommPhotoLandspace, "field 'imgCommPhotoLandspace'", ImageView.class);
    target.llPhotos = Utils.findRequiredViewAsType(source, R.id.llPhotos, "field 'llPhotos'", RelativeLayout.class);
    target.llSinglePhotoPortrait = Utils.findRequiredViewAsType(source, R.id.llSinglePhotoPortrait, "field 'llSinglePhotoPortrait'", RelativeLayout.class);
    target.llSinglePhotoLandspace = Utils.findRequiredViewAsType(source, R.id.llSinglePhotoLandspace, "field 'llSinglePhotoLandspace'", RelativeLayout.class);
    target.llSomePhoto = Utils.findRequiredViewAsType(source, R.id.llSomePhoto, "field 'llSomePhoto'", LinearLayout.class);
    // Nine photo slots, numbered 0 to 8, all of which must exist in the layout even when a post
    // has fewer images. The three line containers bound just after them group these slots.
    target.imgCommPhoto0 = Utils.findRequiredViewAsType(source, R.id.imgCommPhoto0, "field 'imgCommPhoto0'", ImageView.class);
    target.imgCommPhoto1 = Utils.findRequiredViewAsType(source, R.id.imgCommPhoto1, "field 'imgCommPhoto1'", ImageView.class);
    target.imgCommPhoto2 = Utils.findRequiredViewAsType(source, R.id.imgCommPhoto2, "field 'imgCommPhoto2'", ImageView.class);
    target.imgCommPhoto3 = Utils.findRequiredViewAsType(source, R.id.imgCommPhoto3, "field 'imgCommPhoto3'", ImageView.class);
    target.imgCommPhoto4 = Utils.findRequiredViewAsType(source, R.id.imgCommPhoto4, "field 'imgCommPhoto4'", ImageView.class);
    target.imgCommPhoto5 = Utils.findRequiredViewAsType(source, R.id.imgCommPhoto5, "field 'imgCommPhoto5'", ImageView.class);
    target.imgCommPhoto6 = Utils.findRequiredViewAsType(source, R.id.imgCommPhoto6, "field 'imgCommPhoto6'", ImageView.class);
    target.imgCommPhoto7 = Utils.findRequiredViewAsType(source, R.id.imgCommPhoto7, "field 'imgCommPhoto7'", ImageView.class);
    target.imgCommPhoto8 = Utils.findRequiredViewAsType(source, R.id.imgCommPhoto8, "field 'imgCommPhoto8'", ImageView.class);
    target.llImageLine0 = Utils.findRequiredViewAsType(source, R.id.llImageLine0, "field 'llImageLine0'", LinearLayout.class);
    target.llImageLine1 = Utils.findRequiredViewAsType(source, R.id.llImageLine1, "field 'llImageLine1'", LinearLayout.class);
    target.llImageLine2 = Utils.findRequiredViewAsType(source, R.id.llImageLine2, "field 'llImageLine2'", LinearLayout.class);
    // tvPhotoSum and the link, like and reply views that follow are looked up the same way, so
    // each one is equally required in the row layout.
    target.tvPhotoSum = Utils.findRequiredViewAsType(source, R.id.tvPhotoSum, "field 'tvPhotoSum'", TextView.class);
    target.llLink = Utils.findRequiredViewAsType(source, R.id.llLink, "field 'llLink'", RelativeLayout.class);
    target.tvLink = Utils.findRequiredViewAsType(source, R.id.tvLink, "field 'tvLink'", TextView.class);
    target.llLike = Utils.findRequiredViewAsType(source, R.id.llLike, "field 'llLike'", LinearLayout.class);
    target.llReply = Utils.findRequiredViewAsType(source, R.id.llReply, "field 'llReply'", LinearLayout.class);
    target.tvCommTitle = Utils.findRequiredViewAsType(source, R.id.tvCommTitle, "field 'tvCommTitle'", TextView.class);
    target.tvCommContent = Utils.findRequiredViewAsType(source, R.id.tvCommContent, "field 'tvCommContent'", TextView.class);
    // These two are SuperTextView, from the imported external library, rather than plain TextView.
    // If the layout declares a plain TextView for either id, the typed lookup fails.
    target.stvCommLike = Utils.findRequiredViewAsType(source, R.id.stvCommLike, "field 'stvCommLike'", SuperTextView.class);
    target.stvCommReply = Utils.findRequiredViewAsType(source, R.id.stvCommReply, "field 'stvCommReply'", SuperTextView.class);
    // AutoLineLayout is the project's own widget class, so the element in the layout must be that
    // class or a subclass of it.
    target.autoLineLayout = Utils.findRequiredViewAsType(source, R.id.autoLineLayout, "field 'autoLineLayout'", AutoLineLayout.class);
    target.rlHotReview = Utils.findRequiredViewAsType(source, R.id.rlHotReview, "field 'rlHotReview'", RelativeLayout.class);
    target.tvHotReviewContent = Utils.findRequiredViewAsType(source, R.id.tvHotReviewContent, "field 'tvHotReviewContent'", TextView.class);
    target.tvReviewLikeCount = Utils.findRequiredViewAsType(source, R.id.tvReviewLikeCount, "field 'tvReviewLikeCount'", TextView.class);
    target.tvCommTimer = Utils.findRequiredViewAsType(source, R.id.tvCommTimer, "field 'tvCommTimer'", TextView.class);
    target.tvCommUserName = Utils.findRequiredViewAsType(source, R.id.tvCommUserName, "field 'tvCommUserName'", TextView.class);
    target.imgCommHeader = Utils.findRequiredViewAsType(source, R.id.imgCommHeader, "field 'imgCommHeader'", ImageView.class);
    target.rlAuthor = Utils.findRequiredViewAsType(source, R.id.rlAuthor, "field 'rlAuthor'", RelativeLayout.class);
    target.llVideo = Utils.findRequiredViewAsType(source, R.id.llVideo, "field 'llVideo'", RelativeLayout.class);
    target.imgVideo = Utils.findRequiredViewAsType(source, R.id.imgVideo, "field 'imgVideo'", ImageView.class);
    // tvDeleted and llAllUnDeleted are both bound on every row, so the layout has to carry both
    // views.
    target.tvDeleted = Utils.findRequiredViewAsType(source, R.id.tvDeleted, "field 'tvDeleted'", TextView.class);
    target.llAllUnDeleted = Utils.findRequiredViewAsType(source, R.id.llAllUnDeleted, "field 'llAllUnDeleted'", LinearLayout.class);
    target.rlRankShow = Utils.findRequiredViewAsType(source, R.id.rlRankShow, "field 'rlRankShow'", RelativeLayout.class);
    target.tvRankLevel = Utils.findRequiredViewAsType(source, R.id.tvRankLevel, "field 'tvRankLevel'", TextView.class);
    target.imgRankRes = Utils.findRequiredViewAsType(source, R.id.imgRankRes, "field 'imgRankRes'", ImageView.class);
    // This is the last lookup. Any field added to the holder needs a line here and a matching null
    // in unbind, or it stays unbound or stays referenced.
    target.stvGPSShow = Utils.findRequiredViewAsType(source, R.id.stvGPSShow, "field 'stvGPSShow'", SuperTextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied into a local before the field is cleared. The lines below can then
    // still reach the holder, while a repeated call sees null.
    PostFeedsAdapter.BodyViewHolder target = this.target;
    // A second release throws instead of silently doing nothing, which exposes code that unbinds
    // the same row twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null stops the holder from keeping the row's views reachable, while
    // the holder object itself may live on. The order of these assignments does not matter.
    target.llCommMore = null;
    target.llRecycleBody = null;
    target.imgCommPhotoPortrait = null;
    target.imgCommPhotoLandspace = null;
    target.llPhotos = null;
    target.llSinglePhotoPortrait = null;
    target.llSinglePhotoLandspace = null;
    target.llSomePhoto = null;
    target.imgCommPhoto0 = null;
    target.imgCommPhoto1 = null;
    target.imgCommPhoto2 = null;
    target.imgCommPhoto3 = null;
    target.imgCommPhoto4 = null;
    target.imgCommPhoto5 = null;
    target.imgCommPhoto6 = null;
    target.imgCommPhoto7 = null;
    target.imgCommPhoto8 = null;
    target.llImageLine0 = null;
    target.llImageLine1 = null;
    target.llImageLine2 = null;
    target.tvPhotoSum = null;
    target.llLink = null;
    target.tvLink = null;
    target.llLike = null;
    target.llReply = null;
    target.tvCommTitle = null;
    target.tvCommContent = null;
    target.stvCommLike = null;
    target.stvCommReply = null;
    target.autoLineLayout = null;
    target.rlHotReview = null;
    target.tvHotReviewContent = null;
    target.tvReviewLikeCount = null;
    target.tvCommTimer = null;
    target.tvCommUserName = null;
    target.imgCommHeader = null;
    target.rlAuthor = null;
    target.llVideo = null;
    target.imgVideo = null;
    target.tvDeleted = null;
    target.llAllUnDeleted = null;
    target.rlRankShow = null;
    target.tvRankLevel = null;
    target.imgRankRes = null;
    target.stvGPSShow = null;
  }
}
