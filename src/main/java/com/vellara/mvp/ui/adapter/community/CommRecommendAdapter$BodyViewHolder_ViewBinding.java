/*
 * Fills every view field of a CommRecommendAdapter.BodyViewHolder from its row layout, and
 * unbind() nulls them again. Each lookup uses butterknife's Utils.findRequiredViewAsType, which
 * throws an IllegalStateException naming the field when the id is absent or the view is of another
 * type. The row layout must therefore contain every id listed here, whatever the row later shows.
 * No click listeners are attached, so unbind() has only fields to clear. One binding object serves
 * one holder, and unbind() succeeds only once.
 */
package com.vellara.mvp.ui.adapter.community;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.coorchice.library.SuperTextView;
import com.vellara.mvp.ui.widget.AutoLineLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.mobile.R;

/**
 * Binds the views of one BodyViewHolder row and clears them again.
 */
public class CommRecommendAdapter$BodyViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind(). A null here means the bindings are already
   * cleared.
   */
  private CommRecommendAdapter.BodyViewHolder target;

  public CommRecommendAdapter$BodyViewHolder_ViewBinding(CommRecommendAdapter.BodyViewHolder target, View source) {
    this.target = target;

    // The casts are checked at bind time: llCommMore must be a LinearLayout in the XML. Changing a
    // view's type in the layout without changing the holder's field type makes its line fail when
    // the row is created.
    target.llCommMore = Utils.findRequiredViewAsType(source, R.id.llCommMore, "field 'llCommMore'", LinearLayout.class);
    target.llRecycleBody = Utils.findRequiredViewAsType(source, R.id.llRecycleBody, "field 'llRecycleBody'", LinearLayout.class);
    // The Portrait and Landspace variants each come as an ImageView here and as a RelativeLayout
    // container two lines below. Ids and field names match exactly, spelling included.
    target.imgCommPhotoPortrait = Utils.findRequiredViewAsType(source, R.id.imgCommPhotoPortrait, "field 'imgCommPhotoPortrait'", ImageView.class);
    target.imgCommPhotoLandspace = Utils.findRequiredViewAsType(source, R.id.imgCommPhotoLandspace, "field 'imgCommPhotoLandspace'", ImageView.class);
    // llPhotos is a RelativeLayout despite its prefix, and so are llSinglePhotoPortrait,
    // llSinglePhotoLandspace, llLink and llVideo. The holder's field types must accept
    // RelativeLayout for these.
    target.llPhotos = Utils.findRequiredViewAsType(source, R.id.llPhotos, "field 'llPhotos'", RelativeLayout.class);
    target.llSinglePhotoPortrait = Utils.findRequiredViewAsType(source, R.id.llSinglePhotoPortrait, "field 'llSinglePhotoPortrait'", RelativeLayout.class);
    target.llSinglePhotoLandspace = Utils.findRequiredViewAsType(source, R.id.llSinglePhotoLandspace, "field 'llSinglePhotoLandspace'", RelativeLayout.class);
    target.llSomePhoto = Utils.findRequiredViewAsType(source, R.id.llSomePhoto, "field 'llSomePhoto'", LinearLayout.class);
    // Three line containers come first, then nine photo ImageViews numbered 0 to 8. All twelve are
    // required, so the layout must define every one of them.
    target.llImageLine0 = Utils.findRequiredViewAsType(source, R.id.llImageLine0, "field 'llImageLine0'", LinearLayout.class);
    target.llImageLine1 = Utils.findRequiredViewAsType(source, R.id.llImageLine1, "field 'llImageLine1'", LinearLayout.class);
    target.llImageLine2 = Utils.findRequiredViewAsType(source, R.id.llImageLine2, "field 'llImageLine2'", LinearLayout.class);
    target.imgCommPhoto0 = Utils.findRequiredViewAsType(source, R.id.imgCommPhoto0, "field 'imgCommPhoto0'", ImageView.class);
    target.imgCommPhoto1 = Utils.findRequiredViewAsType(source, R.id.imgCommPhoto1, "field 'imgCommPhoto1'", ImageView.class);
    target.imgCommPhoto2 = Utils.findRequiredViewAsType(source, R.id.imgCommPhoto2, "field 'imgCommPhoto2'", ImageView.class);
    target.imgCommPhoto3 = Utils.findRequiredViewAsType(source, R.id.imgCommPhoto3, "field 'imgCommPhoto3'", ImageView.class);
    target.imgCommPhoto4 = Utils.findRequiredViewAsType(source, R.id.imgCommPhoto4, "field 'imgCommPhoto4'", ImageView.class);
    target.imgCommPhoto5 = Utils.findRequiredViewAsType(source, R.id.imgCommPhoto5, "field 'imgCommPhoto5'", ImageView.class);
    target.imgCommPhoto6 = Utils.findRequiredViewAsType(source, R.id.imgCommPhoto6, "field 'imgCommPhoto6'", ImageView.class);
    target.imgCommPhoto7 = Utils.findRequiredViewAsType(source, R.id.imgCommPhoto7, "field 'imgCommPhoto7'", ImageView.class);
    target.imgCommPhoto8 = Utils.findRequiredViewAsType(source, R.id.imgCommPhoto8, "field 'imgCommPhoto8'", ImageView.class);
    // tvPhotoSum is a plain TextView and is required like the grid views.
    target.tvPhotoSum = Utils.findRequiredViewAsType(source, R.id.tvPhotoSum, "field 'tvPhotoSum'", TextView.class);
    // Link block: a RelativeLayout container with its TextView.
    target.llLink = Utils.findRequiredViewAsType(source, R.id.llLink, "field 'llLink'", RelativeLayout.class);
    target.tvLink = Utils.findRequiredViewAsType(source, R.id.tvLink, "field 'tvLink'", TextView.class);
    // Like and reply each have a LinearLayout container here and a SuperTextView, stvCommLike and
    // stvCommReply, bound four lines below.
    target.llLike = Utils.findRequiredViewAsType(source, R.id.llLike, "field 'llLike'", LinearLayout.class);
    target.llReply = Utils.findRequiredViewAsType(source, R.id.llReply, "field 'llReply'", LinearLayout.class);
    // Title and body text of the item.
    target.tvCommTitle = Utils.findRequiredViewAsType(source, R.id.tvCommTitle, "field 'tvCommTitle'", TextView.class);
    target.tvCommContent = Utils.findRequiredViewAsType(source, R.id.tvCommContent, "field 'tvCommContent'", TextView.class);
    // SuperTextView comes from com.coorchice.library. stvGPSShow further down uses the same class,
    // so those three fields need that type.
    target.stvCommLike = Utils.findRequiredViewAsType(source, R.id.stvCommLike, "field 'stvCommLike'", SuperTextView.class);
    target.stvCommReply = Utils.findRequiredViewAsType(source, R.id.stvCommReply, "field 'stvCommReply'", SuperTextView.class);
    // AutoLineLayout is the app's own widget from com.vellara.mvp.ui.widget.
    target.autoLineLayout = Utils.findRequiredViewAsType(source, R.id.autoLineLayout, "field 'autoLineLayout'", AutoLineLayout.class);
    // Hot review block: a RelativeLayout container, its content text and its like count.
    target.rlHotReview = Utils.findRequiredViewAsType(source, R.id.rlHotReview, "field 'rlHotReview'", RelativeLayout.class);
    target.tvHotReviewContent = Utils.findRequiredViewAsType(source, R.id.tvHotReviewContent, "field 'tvHotReviewContent'", TextView.class);
    target.tvReviewLikeCount = Utils.findRequiredViewAsType(source, R.id.tvReviewLikeCount, "field 'tvReviewLikeCount'", TextView.class);
    // Author block: timer text, user name, header image and the rlAuthor container.
    target.tvCommTimer = Utils.findRequiredViewAsType(source, R.id.tvCommTimer, "field 'tvCommTimer'", TextView.class);
    target.tvCommUserName = Utils.findRequiredViewAsType(source, R.id.tvCommUserName, "field 'tvCommUserName'", TextView.class);
    target.imgCommHeader = Utils.findRequiredViewAsType(source, R.id.imgCommHeader, "field 'imgCommHeader'", ImageView.class);
    target.rlAuthor = Utils.findRequiredViewAsType(source, R.id.rlAuthor, "field 'rlAuthor'", RelativeLayout.class);
    // Video block: the llVideo RelativeLayout and its imgVideo.
    target.llVideo = Utils.findRequiredViewAsType(source, R.id.llVideo, "field 'llVideo'", RelativeLayout.class);
    target.imgVideo = Utils.findRequiredViewAsType(source, R.id.imgVideo, "field 'imgVideo'", ImageView.class);
    // Rank block: the rlRankShow container, the level text and the rank image.
    target.rlRankShow = Utils.findRequiredViewAsType(source, R.id.rlRankShow, "field 'rlRankShow'", RelativeLayout.class);
    target.tvRankLevel = Utils.findRequiredViewAsType(source, R.id.tvRankLevel, "field 'tvRankLevel'", TextView.class);
    target.imgRankRes = Utils.findRequiredViewAsType(source, R.id.imgRankRes, "field 'imgRankRes'", ImageView.class);
    target.stvGPSShow = Utils.findRequiredViewAsType(source, R.id.stvGPSShow, "field 'stvGPSShow'", SuperTextView.class);
    // Ten required ImageViews: an unnumbered imgPowerGif, then nine numbered 0 to 8.
    target.imgPowerGif = Utils.findRequiredViewAsType(source, R.id.imgPowerGif, "field 'imgPowerGif'", ImageView.class);
    target.imgPowerGif0 = Utils.findRequiredViewAsType(source, R.id.imgPowerGif0, "field 'imgPowerGif0'", ImageView.class);
    target.imgPowerGif1 = Utils.findRequiredViewAsType(source, R.id.imgPowerGif1, "field 'imgPowerGif1'", ImageView.class);
    target.imgPowerGif2 = Utils.findRequiredViewAsType(source, R.id.imgPowerGif2, "field 'imgPowerGif2'", ImageView.class);
    target.imgPowerGif3 = Utils.findRequiredViewAsType(source, R.id.imgPowerGif3, "field 'imgPowerGif3'", ImageView.class);
    target.imgPowerGif4 = Utils.findRequiredViewAsType(source, R.id.imgPowerGif4, "field 'imgPowerGif4'", ImageView.class);
    target.imgPowerGif5 = Utils.findRequiredViewAsType(source, R.id.imgPowerGif5, "field 'imgPowerGif5'", ImageView.class);
    target.imgPowerGif6 = Utils.findRequiredViewAsType(source, R.id.imgPowerGif6, "field 'imgPowerGif6'", ImageView.class);
    target.imgPowerGif7 = Utils.findRequiredViewAsType(source, R.id.imgPowerGif7, "field 'imgPowerGif7'", ImageView.class);
    target.imgPowerGif8 = Utils.findRequiredViewAsType(source, R.id.imgPowerGif8, "field 'imgPowerGif8'", ImageView.class);
  }

  @Override
  public void unbind() {
    CommRecommendAdapter.BodyViewHolder target = this.target;
    // A second unbind() throws, because the first one nulled this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor set is nulled here in the same order, so the holder keeps no
    // views after unbind(). A field added to the constructor needs a matching line in this list.
    target.llCommMore = null;
    target.llRecycleBody = null;
    target.imgCommPhotoPortrait = null;
    target.imgCommPhotoLandspace = null;
    target.llPhotos = null;
    target.llSinglePhotoPortrait = null;
    target.llSinglePhotoLandspace = null;
    target.llSomePhoto = null;
    target.llImageLine0 = null;
    target.llImageLine1 = null;
    target.llImageLine2 = null;
    target.imgCommPhoto0 = null;
    target.imgCommPhoto1 = null;
    target.imgCommPhoto2 = null;
    target.imgCommPhoto3 = null;
    target.imgCommPhoto4 = null;
    target.imgCommPhoto5 = null;
    target.imgCommPhoto6 = null;
    target.imgCommPhoto7 = null;
    target.imgCommPhoto8 = null;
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
    target.rlRankShow = null;
    target.tvRankLevel = null;
    target.imgRankRes = null;
    target.stvGPSShow = null;
    // The same ten power-gif fields that were bound above.
    target.imgPowerGif = null;
    target.imgPowerGif0 = null;
    target.imgPowerGif1 = null;
    target.imgPowerGif2 = null;
    target.imgPowerGif3 = null;
    target.imgPowerGif4 = null;
    target.imgPowerGif5 = null;
    target.imgPowerGif6 = null;
    target.imgPowerGif7 = null;
    target.imgPowerGif8 = null;
  }
}
