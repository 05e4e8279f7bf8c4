/*
 * Binds each view field of a PostViewHolder to the child view with the matching id under a root
 * view, and clears those fields again on unbind. The constructor looks up every view through
 * Butter Knife's Utils.findRequiredViewAsType, which throws if an id is absent or the view cannot
 * be cast to the requested class, so the layout must contain all of them. unbind is single-use: it
 * detaches the holder from this binding first, then nulls every field, and a second call throws.
 */
package com.vellara.mvp.ui.holder.hero.detail;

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

public class PostViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind runs; a null value marks the binding as already cleared.
   */
  private PostViewHolder target;

  /**
   * Lookups run top to bottom, so if one throws, the fields assigned before it stay set and the
   * rest stay untouched.
   */
  public PostViewHolder_ViewBinding(PostViewHolder target, View source) {
    this.target = target;

    // The third argument only names the field in the exception message when the view is missing or
    // has the wrong type.
    target.llCommMore = Utils.findRequiredViewAsType(source, R.id.llCommMore, "field 'llCommMore'", LinearLayout.class);
    target.llRecycleBody = Utils.findRequiredViewAsType(source, R.id.llRecycleBody, "field 'llRecycleBody'", LinearLayout.class);
    target.imgCommPhotoPortrait = Utils.findRequiredViewAsType(source, R.id.imgCommPhotoPortrait, "field 'imgCommPhotoPortrait'", ImageView.class);
    target.imgCommPhotoLandspace = Utils.findRequiredViewAsType(source, R.id.imgCommPhotoLandspace, "field 'imgCommPhotoLandspace'", ImageView.class);
    target.llPhotos = Utils.findRequiredViewAsType(source, R.id.llPhotos, "field 'llPhotos'", RelativeLayout.class);
    target.llSinglePhotoPortrait = Utils.findRequiredViewAsType(source, R.id.llSinglePhotoPortrait, "field 'llSinglePhotoPortrait'", RelativeLayout.class);
    target.llSinglePhotoLandspace = Utils.findRequiredViewAsType(source, R.id.llSinglePhotoLandspace, "field 'llSinglePhotoLandspace'", RelativeLayout.class);
    target.llSomePhoto = Utils.findRequiredViewAsType(source, R.id.llSomePhoto, "field 'llSomePhoto'", LinearLayout.class);
    // Three fixed photo slots plus a separate count text, bound as a group under the multi-photo
    // container above.
    target.imgCommPhoto0 = Utils.findRequiredViewAsType(source, R.id.imgCommPhoto0, "field 'imgCommPhoto0'", ImageView.class);
    target.imgCommPhoto1 = Utils.findRequiredViewAsType(source, R.id.imgCommPhoto1, "field 'imgCommPhoto1'", ImageView.class);
    target.imgCommPhoto2 = Utils.findRequiredViewAsType(source, R.id.imgCommPhoto2, "field 'imgCommPhoto2'", ImageView.class);
    target.tvPhotoSum = Utils.findRequiredViewAsType(source, R.id.tvPhotoSum, "field 'tvPhotoSum'", TextView.class);
    target.llLink = Utils.findRequiredViewAsType(source, R.id.llLink, "field 'llLink'", RelativeLayout.class);
    target.tvLink = Utils.findRequiredViewAsType(source, R.id.tvLink, "field 'tvLink'", TextView.class);
    target.llLike = Utils.findRequiredViewAsType(source, R.id.llLike, "field 'llLike'", LinearLayout.class);
    target.llReply = Utils.findRequiredViewAsType(source, R.id.llReply, "field 'llReply'", LinearLayout.class);
    target.tvCommTitle = Utils.findRequiredViewAsType(source, R.id.tvCommTitle, "field 'tvCommTitle'", TextView.class);
    target.tvCommContent = Utils.findRequiredViewAsType(source, R.id.tvCommContent, "field 'tvCommContent'", TextView.class);
    // The class check accepts SuperTextView or any subclass, so the layout must declare one of
    // those for this id.
    target.stvCommLike = Utils.findRequiredViewAsType(source, R.id.stvCommLike, "field 'stvCommLike'", SuperTextView.class);
    target.stvCommReply = Utils.findRequiredViewAsType(source, R.id.stvCommReply, "field 'stvCommReply'", SuperTextView.class);
    // AutoLineLayout is an app widget, and the cast requires the layout to use that exact type or
    // a subclass at this id.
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
    // Last lookup; every field set here has a matching null assignment in unbind, so a field added
    // to one list must be added to the other.
    target.stvGPSShow = Utils.findRequiredViewAsType(source, R.id.stvGPSShow, "field 'stvGPSShow'", SuperTextView.class);
  }

  @Override
  public void unbind() {
    // The holder is copied to a local first because this.target is cleared before the fields are
    // nulled.
    PostViewHolder target = this.target;
    // Guards against double unbinding: after the first call target is null, so any later call
    // throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means that even if the holder outlives this binding, the
    // binding no longer points back to it.
    this.target = null;

    // Nulling each field drops the holder's references to the views it was bound to.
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
    // Final field cleared; the holder object itself is left intact and can be bound again with a
    // new binding.
    target.stvGPSShow = null;
  }
}
