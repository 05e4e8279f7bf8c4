/*
 * Binds the five child views of a FeedbackImageView from incluce_feedback_imageview and clears
 * them on unbind. Four are cast to ImageView, LinearLayout or RelativeLayout and fail with
 * IllegalStateException if absent or of another class. viewFrameCorner is looked up as a plain
 * View, so only its id has to exist. A second unbind throws because target is nulled first.
 */
package com.vellara.mvp.ui.widget.viewpager;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.mobile.R;

public class FeedbackImageView_ViewBinding implements Unbinder {
  private FeedbackImageView target;

  public FeedbackImageView_ViewBinding(FeedbackImageView target, View source) {
    this.target = target;

    target.imgFeedback = Utils.findRequiredViewAsType(source, R.id.imgFeedback, "field 'imgFeedback'", ImageView.class);
    target.llDelete = Utils.findRequiredViewAsType(source, R.id.llDelete, "field 'llDelete'", LinearLayout.class);
    target.llUpload = Utils.findRequiredViewAsType(source, R.id.llUpload, "field 'llUpload'", RelativeLayout.class);
    target.rlFeedBackView = Utils.findRequiredViewAsType(source, R.id.rlFeedBackView, "field 'rlFeedBackView'", RelativeLayout.class);
    target.viewFrameCorner = Utils.findRequiredView(source, R.id.viewFrameCorner, "field 'viewFrameCorner'");
  }

  @Override
  public void unbind() {
    FeedbackImageView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgFeedback = null;
    target.llDelete = null;
    target.llUpload = null;
    target.rlFeedBackView = null;
    target.viewFrameCorner = null;
  }
}
