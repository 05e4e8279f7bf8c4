/*
 * Assigns a PublishPictureAdapter$BodyViewHolder's picture and delete-icon ImageViews from the row
 * view, and nulls them once through unbind.
 */
package com.vellara.mvp.ui.adapter.community;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.mobile.R;

public class PublishPictureAdapter$BodyViewHolder_ViewBinding implements Unbinder {
  private PublishPictureAdapter$BodyViewHolder target;

  public PublishPictureAdapter$BodyViewHolder_ViewBinding(
      PublishPictureAdapter$BodyViewHolder target, View source) {
    this.target = target;

    // Throws an exception naming the field if either id is missing or is not an ImageView.
    target.imgPicture = Utils.findRequiredViewAsType(source, R.id.imgPicture, "field 'imgPicture'", ImageView.class);
    target.imgPictureDel = Utils.findRequiredViewAsType(source, R.id.imgPictureDel, "field 'imgPictureDel'", ImageView.class);
  }

  @Override
  public void unbind() {
    PublishPictureAdapter$BodyViewHolder target = this.target;
    // A second unbind throws IllegalStateException here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Both fields set in the constructor are cleared, so the holder stops referring to the row's
    // views.
    target.imgPicture = null;
    target.imgPictureDel = null;
  }
}
