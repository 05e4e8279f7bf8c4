/*
 * Binds the link text view and the clickable row container of a rich-link holder, and releases
 * both on unbind(). The container id is looked up as a RelativeLayout, so the link row layout must
 * declare it with that class or binding fails.
 */
package com.vellara.mvp.ui.adapter.community;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.mobile.R;

public class CommDetailAdapter$HeaderRichLinkObjectViewHolder_ViewBinding implements Unbinder {
  private CommDetailAdapter.HeaderRichLinkObjectViewHolder target;

  public CommDetailAdapter$HeaderRichLinkObjectViewHolder_ViewBinding(
      CommDetailAdapter.HeaderRichLinkObjectViewHolder target, View source) {
    this.target = target;

    target.tvLink = Utils.findRequiredViewAsType(source, R.id.tvLink, "field 'tvLink'", TextView.class);
    target.llRecycleBody = Utils.findRequiredViewAsType(source, R.id.llRecycleBody, "field 'llRecycleBody'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Nulling target before the views makes a repeated unbind() throw at the check.
    CommDetailAdapter.HeaderRichLinkObjectViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLink = null;
    target.llRecycleBody = null;
  }
}
