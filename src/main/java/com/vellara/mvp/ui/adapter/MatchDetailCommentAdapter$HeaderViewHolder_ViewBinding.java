/*
 * Binds the single video-list container of a MatchDetailCommentAdapter header row by id. On unbind
 * it clears the holder reference before nulling the field, so a repeat call throws
 * IllegalStateException.
 */
package com.vellara.mvp.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.mobile.R;

public class MatchDetailCommentAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private MatchDetailCommentAdapter.HeaderViewHolder target;

  public MatchDetailCommentAdapter$HeaderViewHolder_ViewBinding(
      MatchDetailCommentAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    // The header layout must contain this id as a LinearLayout, or the lookup throws during
    // binding.
    target.llVideoListContainer = Utils.findRequiredViewAsType(source, R.id.llVideoListContainer, "field 'llVideoListContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MatchDetailCommentAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llVideoListContainer = null;
  }
}
