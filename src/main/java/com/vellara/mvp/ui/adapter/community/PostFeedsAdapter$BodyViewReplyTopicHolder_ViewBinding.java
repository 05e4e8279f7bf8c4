/*
 * Fills the twenty-three view fields of a PostFeedsAdapter.BodyViewReplyTopicHolder from an
 * inflated reply-topic row, then clears them on request. The constructor finds each view in source
 * by resource id, checks its type, and assigns it to the holder: photo areas, link, title and
 * content text, tag layout, author info and video preview. unbind may run only once: it drops the
 * stored holder and nulls every field the constructor set.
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

public class PostFeedsAdapter$BodyViewReplyTopicHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind uses null here to detect a second
   * call.
   */
  private PostFeedsAdapter.BodyViewReplyTopicHolder target;

  public PostFeedsAdapter$BodyViewReplyTopicHolder_ViewBinding(
      PostFeedsAdapter.BodyViewReplyTopicHolder target, View source) {
    // The holder is stored first, then the fields are filled in the order listed.
    this.target = target;

    // findRequiredViewAsType throws an exception naming the quoted field if the id is missing from
    // source or the view is not of the requested class. A failure leaves the fields before it
    // already assigned.
    target.llCommMore = Utils.findRequiredViewAsType(source, R.id.llCommMore, "field 'llCommMore'", LinearLayout.class);
    target.llRecycleBody = Utils.findRequiredViewAsType(source, R.id.llRecycleBody, "field 'llRecycleBody'", LinearLayout.class);
    // Both single-photo image views are bound here; the portrait and landscape listeners elsewhere
    // in the package read fields with these names.
    target.imgCommPhotoPortrait = Utils.findRequiredViewAsType(source, R.id.imgCommPhotoPortrait, "field 'imgCommPhotoPortrait'", ImageView.class);
    target.imgCommPhotoLandspace = Utils.findRequiredViewAsType(source, R.id.imgCommPhotoLandspace, "field 'imgCommPhotoLandspace'", ImageView.class);
    // Despite the ll prefix, llPhotos, the two single-photo containers, llLink, rlAuthor and
    // llVideo are checked as RelativeLayout. A LinearLayout under those ids would make the lookup
    // throw.
    target.llPhotos = Utils.findRequiredViewAsType(source, R.id.llPhotos, "field 'llPhotos'", RelativeLayout.class);
    target.llSinglePhotoPortrait = Utils.findRequiredViewAsType(source, R.id.llSinglePhotoPortrait, "field 'llSinglePhotoPortrait'", RelativeLayout.class);
    target.llSinglePhotoLandspace = Utils.findRequiredViewAsType(source, R.id.llSinglePhotoLandspace, "field 'llSinglePhotoLandspace'", RelativeLayout.class);
    // llSomePhoto, unlike the containers above, is checked as a LinearLayout and groups the three
    // indexed images bound next.
    target.llSomePhoto = Utils.findRequiredViewAsType(source, R.id.llSomePhoto, "field 'llSomePhoto'", LinearLayout.class);
    // The three indexed image views are the only multi-photo slots bound; tvPhotoSum is a separate
    // TextView.
    target.imgCommPhoto0 = Utils.findRequiredViewAsType(source, R.id.imgCommPhoto0, "field 'imgCommPhoto0'", ImageView.class);
    target.imgCommPhoto1 = Utils.findRequiredViewAsType(source, R.id.imgCommPhoto1, "field 'imgCommPhoto1'", ImageView.class);
    target.imgCommPhoto2 = Utils.findRequiredViewAsType(source, R.id.imgCommPhoto2, "field 'imgCommPhoto2'", ImageView.class);
    target.tvPhotoSum = Utils.findRequiredViewAsType(source, R.id.tvPhotoSum, "field 'tvPhotoSum'", TextView.class);
    target.llLink = Utils.findRequiredViewAsType(source, R.id.llLink, "field 'llLink'", RelativeLayout.class);
    target.tvLink = Utils.findRequiredViewAsType(source, R.id.tvLink, "field 'tvLink'", TextView.class);
    target.tvCommTitle = Utils.findRequiredViewAsType(source, R.id.tvCommTitle, "field 'tvCommTitle'", TextView.class);
    target.tvCommContent = Utils.findRequiredViewAsType(source, R.id.tvCommContent, "field 'tvCommContent'", TextView.class);
    // The tag area uses the custom AutoLineLayout class, so the layout must declare that class or
    // a subclass of it.
    target.autoLineLayout = Utils.findRequiredViewAsType(source, R.id.autoLineLayout, "field 'autoLineLayout'", AutoLineLayout.class);
    target.tvCommTimer = Utils.findRequiredViewAsType(source, R.id.tvCommTimer, "field 'tvCommTimer'", TextView.class);
    target.tvCommUserName = Utils.findRequiredViewAsType(source, R.id.tvCommUserName, "field 'tvCommUserName'", TextView.class);
    target.imgCommHeader = Utils.findRequiredViewAsType(source, R.id.imgCommHeader, "field 'imgCommHeader'", ImageView.class);
    target.rlAuthor = Utils.findRequiredViewAsType(source, R.id.rlAuthor, "field 'rlAuthor'", RelativeLayout.class);
    target.llVideo = Utils.findRequiredViewAsType(source, R.id.llVideo, "field 'llVideo'", RelativeLayout.class);
    // imgVideo is the last of the twenty-three lookups.
    target.imgVideo = Utils.findRequiredViewAsType(source, R.id.imgVideo, "field 'imgVideo'", ImageView.class);
  }

  @Override
  public void unbind() {
    PostFeedsAdapter.BodyViewReplyTopicHolder target = this.target;
    // A second unbind fails here with IllegalStateException instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored reference is cleared before the fields, so the binding no longer keeps the holder
    // reachable.
    this.target = null;

    // Every field set in the constructor is nulled in the same order; adding a bound view means
    // adding a line both here and above.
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
    // After this line none of the holder's bound fields refers to a view.
    target.imgVideo = null;
  }
}
