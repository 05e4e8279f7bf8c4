/*
 * Binds the text line and the picture view of a rich-content holder, and unbind() clears both. The
 * adapter shows one of them and hides the other, depending on whether the object is text or an
 * image.
 */
package com.vellara.mvp.ui.adapter.community;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.mobile.R;

public class CommDetailAdapter$HeaderRichObjectViewHolder_ViewBinding implements Unbinder {
  private CommDetailAdapter.HeaderRichObjectViewHolder target;

  public CommDetailAdapter$HeaderRichObjectViewHolder_ViewBinding(
      CommDetailAdapter.HeaderRichObjectViewHolder target, View source) {
    this.target = target;

    target.tvRichTextLine = Utils.findRequiredViewAsType(source, R.id.tvRichTextLine, "field 'tvRichTextLine'", TextView.class);
    target.imgRichPicture = Utils.findRequiredViewAsType(source, R.id.imgRichPicture, "field 'imgRichPicture'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Nulling target first makes a repeated unbind() fail at the check instead of clearing the
    // fields twice.
    CommDetailAdapter.HeaderRichObjectViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRichTextLine = null;
    target.imgRichPicture = null;
  }
}
