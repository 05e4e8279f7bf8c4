/*
 * Connects the post-feed holder used for liked-topic rows to its layout. The constructor looks up
 * each child view by resource id, casts it to the declared type and assigns it to the matching
 * holder field. unbind() sets every one of those fields back to null. This holder has the body
 * row's photo, link, video, author, deleted and rank views, plus three views of its own. It lacks
 * the like, reply, hot-review and location views. The binding keeps the holder in target between
 * construction and unbind; a second unbind throws.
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
import com.vellara.mvp.ui.widget.AutoLineLayout;

/**
 * Implements ButterKnife's Unbinder, so the owner can release this holder through the same
 * interface call used for the other row holders.
 */
public class PostFeedsAdapter$BodyViewLikedTopicHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder from the constructor until unbind. Null marks the binding as released.
   */
  private PostFeedsAdapter.BodyViewLikedTopicHolder target;

  /**
   * The source view must contain every id below with a matching widget class.
   * Utils.findRequiredViewAsType throws IllegalStateException naming the field otherwise, so an
   * incomplete or mismatched layout fails when the holder is created.
   */
  public PostFeedsAdapter$BodyViewLikedTopicHolder_ViewBinding(
      PostFeedsAdapter.BodyViewLikedTopicHolder target, View source) {
    this.target = target;

    target.llCommMore = Utils.findRequiredViewAsType(source, R.id.llCommMore, "field 'llCommMore'", LinearLayout.class);
    target.llRecycleBody = Utils.findRequiredViewAsType(source, R.id.llRecycleBody, "field 'llRecycleBody'", LinearLayout.class);
    target.imgCommPhotoPortrait = Utils.findRequiredViewAsType(source, R.id.imgCommPhotoPortrait, "field 'imgCommPhotoPortrait'", ImageView.class);
    target.imgCommPhotoLandspace = Utils.findRequiredViewAsType(source, R.id.imgCommPhotoLandspace, "field 'imgCommPhotoLandspace'", ImageView.class);
    target.llPhotos = Utils.findRequiredViewAsType(source, R.id.llPhotos, "field 'llPhotos'", RelativeLayout.class);
    target.llSinglePhotoPortrait = Utils.findRequiredViewAsType(source, R.id.llSinglePhotoPortrait, "field 'llSinglePhotoPortrait'", RelativeLayout.class);
    target.llSinglePhotoLandspace = Utils.findRequiredViewAsType(source, R.id.llSinglePhotoLandspace, "field 'llSinglePhotoLandspace'", RelativeLayout.class);
    target.llSomePhoto = Utils.findRequiredViewAsType(source, R.id.llSomePhoto, "field 'llSomePhoto'", LinearLayout.class);
    // Nine image slots, numbered 0 to 8, each required in the layout whatever the number of images
    // shown. The three line containers bound after them group these slots.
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
    target.tvPhotoSum = Utils.findRequiredViewAsType(source, R.id.tvPhotoSum, "field 'tvPhotoSum'", TextView.class);
    target.llLink = Utils.findRequiredViewAsType(source, R.id.llLink, "field 'llLink'", RelativeLayout.class);
    target.tvLink = Utils.findRequiredViewAsType(source, R.id.tvLink, "field 'tvLink'", TextView.class);
    target.tvCommTitle = Utils.findRequiredViewAsType(source, R.id.tvCommTitle, "field 'tvCommTitle'", TextView.class);
    target.tvCommContent = Utils.findRequiredViewAsType(source, R.id.tvCommContent, "field 'tvCommContent'", TextView.class);
    // AutoLineLayout is the project's own widget, so the layout element for this id must be that
    // class or a subclass of it.
    target.autoLineLayout = Utils.findRequiredViewAsType(source, R.id.autoLineLayout, "field 'autoLineLayout'", AutoLineLayout.class);
    target.tvCommTimer = Utils.findRequiredViewAsType(source, R.id.tvCommTimer, "field 'tvCommTimer'", TextView.class);
    target.tvCommUserName = Utils.findRequiredViewAsType(source, R.id.tvCommUserName, "field 'tvCommUserName'", TextView.class);
    target.imgCommHeader = Utils.findRequiredViewAsType(source, R.id.imgCommHeader, "field 'imgCommHeader'", ImageView.class);
    target.rlAuthor = Utils.findRequiredViewAsType(source, R.id.rlAuthor, "field 'rlAuthor'", RelativeLayout.class);
    target.llVideo = Utils.findRequiredViewAsType(source, R.id.llVideo, "field 'llVideo'", RelativeLayout.class);
    target.imgVideo = Utils.findRequiredViewAsType(source, R.id.imgVideo, "field 'imgVideo'", ImageView.class);
    // imgTopicAuthorHeader, tvTopicAuthorName and tvLikedTopic are the views the other holders do
    // not bind.
    target.imgTopicAuthorHeader = Utils.findRequiredViewAsType(source, R.id.imgTopicAuthorHeader, "field 'imgTopicAuthorHeader'", ImageView.class);
    target.tvTopicAuthorName = Utils.findRequiredViewAsType(source, R.id.tvTopicAuthorName, "field 'tvTopicAuthorName'", TextView.class);
    target.tvLikedTopic = Utils.findRequiredViewAsType(source, R.id.tvLikedTopic, "field 'tvLikedTopic'", TextView.class);
    // llAllUnDeleted and tvDeleted are both bound on every row, so the layout has to carry both
    // views.
    target.llAllUnDeleted = Utils.findRequiredViewAsType(source, R.id.llAllUnDeleted, "field 'llAllUnDeleted'", LinearLayout.class);
    target.tvDeleted = Utils.findRequiredViewAsType(source, R.id.tvDeleted, "field 'tvDeleted'", TextView.class);
    // The rank views come last, and the same three ids are bound by the other holders too.
    target.rlRankShow = Utils.findRequiredViewAsType(source, R.id.rlRankShow, "field 'rlRankShow'", RelativeLayout.class);
    target.tvRankLevel = Utils.findRequiredViewAsType(source, R.id.tvRankLevel, "field 'tvRankLevel'", TextView.class);
    target.imgRankRes = Utils.findRequiredViewAsType(source, R.id.imgRankRes, "field 'imgRankRes'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The target is copied into a local before the field is cleared. The lines below can still
    // reach the holder, while a later call sees null.
    PostFeedsAdapter.BodyViewLikedTopicHolder target = this.target;
    // Guards against a double release. The second call throws rather than clearing a holder it no
    // longer tracks.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null stops the holder from keeping the row's views reachable after
    // release. The order of these assignments does not matter.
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
    target.tvCommTitle = null;
    target.tvCommContent = null;
    target.autoLineLayout = null;
    target.tvCommTimer = null;
    target.tvCommUserName = null;
    target.imgCommHeader = null;
    target.rlAuthor = null;
    target.llVideo = null;
    target.imgVideo = null;
    target.imgTopicAuthorHeader = null;
    target.tvTopicAuthorName = null;
    target.tvLikedTopic = null;
    target.llAllUnDeleted = null;
    target.tvDeleted = null;
    target.rlRankShow = null;
    target.tvRankLevel = null;
    // This clears the last field. Every field assigned in the constructor has its own null line
    // here, and a new one must get the same.
    target.imgRankRes = null;
  }
}
