/*
 * Binds PostImageView's four child views by id when constructed and nulls them in unbind, which
 * may run only once. No click listeners are attached here, since PostImageView sets its own in
 * init.
 */
package com.vellara.mvp.ui.widget.viewpager;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.mobile.R;

public class PostImageView_ViewBinding implements Unbinder {
  private PostImageView target;

  public PostImageView_ViewBinding(PostImageView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class.
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.llRoot, "field 'llRoot'", RelativeLayout.class);
    target.imgPostImage = Utils.findRequiredViewAsType(source, R.id.imgPostImage, "field 'imgPostImage'", ImageView.class);
    target.pbPostImage = Utils.findRequiredViewAsType(source, R.id.pbPostImage, "field 'pbPostImage'", ProgressBar.class);
    target.llClose = Utils.findRequiredViewAsType(source, R.id.llClose, "field 'llClose'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PostImageView target = this.target;
    // The first unbind nulls the target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRoot = null;
    target.imgPostImage = null;
    target.pbPostImage = null;
    target.llClose = null;
  }
}
