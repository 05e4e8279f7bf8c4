/*
 * Binds the twelve views of the nine-picture grid holder and releases them again. The views are
 * nine picture slots and the three row layouts that CommDetailAdapter shows or hides by picture
 * count. The constructor looks each view up by id inside source and stores it on the holder.
 * unbind() drops those references and marks the binding as used up.
 */
package com.vellara.mvp.ui.adapter.community;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.mobile.R;

public class CommDetailAdapter$BodyView9PictureHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. It is null once unbind() has run, which is how a second
   * unbind() is detected.
   */
  private CommDetailAdapter.BodyView9PictureHolder target;

  public CommDetailAdapter$BodyView9PictureHolder_ViewBinding(
      CommDetailAdapter.BodyView9PictureHolder target, View source) {
    this.target = target;

    // Every lookup is required. A missing id, or a view of another class, raises an error that
    // names the quoted field, so the grid row layout must contain all twelve ids.
    target.imgPic0 = Utils.findRequiredViewAsType(source, R.id.imgPic0, "field 'imgPic0'", ImageView.class);
    target.imgPic1 = Utils.findRequiredViewAsType(source, R.id.imgPic1, "field 'imgPic1'", ImageView.class);
    target.imgPic2 = Utils.findRequiredViewAsType(source, R.id.imgPic2, "field 'imgPic2'", ImageView.class);
    target.imgPic3 = Utils.findRequiredViewAsType(source, R.id.imgPic3, "field 'imgPic3'", ImageView.class);
    target.imgPic4 = Utils.findRequiredViewAsType(source, R.id.imgPic4, "field 'imgPic4'", ImageView.class);
    target.imgPic5 = Utils.findRequiredViewAsType(source, R.id.imgPic5, "field 'imgPic5'", ImageView.class);
    target.imgPic6 = Utils.findRequiredViewAsType(source, R.id.imgPic6, "field 'imgPic6'", ImageView.class);
    target.imgPic7 = Utils.findRequiredViewAsType(source, R.id.imgPic7, "field 'imgPic7'", ImageView.class);
    target.imgPic8 = Utils.findRequiredViewAsType(source, R.id.imgPic8, "field 'imgPic8'", ImageView.class);
    target.llLine0 = Utils.findRequiredViewAsType(source, R.id.llLine0, "field 'llLine0'", LinearLayout.class);
    target.llLine1 = Utils.findRequiredViewAsType(source, R.id.llLine1, "field 'llLine1'", LinearLayout.class);
    target.llLine2 = Utils.findRequiredViewAsType(source, R.id.llLine2, "field 'llLine2'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copies target to a local and nulls the field before clearing the views, so a repeated call
    // fails at the null check instead of clearing twice.
    CommDetailAdapter.BodyView9PictureHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPic0 = null;
    target.imgPic1 = null;
    target.imgPic2 = null;
    target.imgPic3 = null;
    target.imgPic4 = null;
    target.imgPic5 = null;
    target.imgPic6 = null;
    target.imgPic7 = null;
    target.imgPic8 = null;
    target.llLine0 = null;
    target.llLine1 = null;
    target.llLine2 = null;
  }
}
