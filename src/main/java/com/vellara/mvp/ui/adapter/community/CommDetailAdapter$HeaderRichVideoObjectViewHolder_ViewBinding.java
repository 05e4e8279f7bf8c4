/*
 * Binds the video cover image and the clickable row container of a rich-video holder. The adapter
 * loads the cover into imgVideo and starts playback from a click on the container.
 */
package com.vellara.mvp.ui.adapter.community;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.mobile.R;

public class CommDetailAdapter$HeaderRichVideoObjectViewHolder_ViewBinding implements Unbinder {
  private CommDetailAdapter.HeaderRichVideoObjectViewHolder target;

  public CommDetailAdapter$HeaderRichVideoObjectViewHolder_ViewBinding(
      CommDetailAdapter.HeaderRichVideoObjectViewHolder target, View source) {
    this.target = target;

    target.imgVideo = Utils.findRequiredViewAsType(source, R.id.imgVideo, "field 'imgVideo'", ImageView.class);
    target.llRecycleBody = Utils.findRequiredViewAsType(source, R.id.llRecycleBody, "field 'llRecycleBody'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Same release order as the other bindings: take target, reject a second call, then clear the
    // fields.
    CommDetailAdapter.HeaderRichVideoObjectViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgVideo = null;
    target.llRecycleBody = null;
  }
}
