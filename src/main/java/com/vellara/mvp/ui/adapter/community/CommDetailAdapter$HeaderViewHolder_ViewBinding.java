/*
 * Binds the twelve views of the topic's top header: time, author avatar and name, title and its
 * container, follow button, official tag, author area and rank badge. CommDetailAdapter fills them
 * from the Topic at list position 0 and wires the follow and author clicks. unbind() nulls every
 * field.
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
import com.vellara.mvp.ui.widget.battle.FollowTextView;

public class CommDetailAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private CommDetailAdapter.HeaderViewHolder target;

  public CommDetailAdapter$HeaderViewHolder_ViewBinding(CommDetailAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    target.llRecycleBody = Utils.findRequiredViewAsType(source, R.id.llRecycleBody, "field 'llRecycleBody'", LinearLayout.class);
    target.tvCommTimer = Utils.findRequiredViewAsType(source, R.id.tvCommTimer, "field 'tvCommTimer'", TextView.class);
    target.imgCommHeader = Utils.findRequiredViewAsType(source, R.id.imgCommHeader, "field 'imgCommHeader'", ImageView.class);
    target.tvCommUserName = Utils.findRequiredViewAsType(source, R.id.tvCommUserName, "field 'tvCommUserName'", TextView.class);
    target.tvCommTitle = Utils.findRequiredViewAsType(source, R.id.tvCommTitle, "field 'tvCommTitle'", TextView.class);
    target.llCommTitle = Utils.findRequiredViewAsType(source, R.id.llCommTitle, "field 'llCommTitle'", LinearLayout.class);
    // FollowTextView is an app widget. The adapter calls setFollowing on it and attaches the
    // follow click to it.
    target.ftvFollow = Utils.findRequiredViewAsType(source, R.id.ftvFollow, "field 'ftvFollow'", FollowTextView.class);
    // The adapter sets this view to GONE on every header bind.
    target.tvOfficalTag = Utils.findRequiredViewAsType(source, R.id.tvOfficalTag, "field 'tvOfficalTag'", TextView.class);
    target.rlAuthor = Utils.findRequiredViewAsType(source, R.id.rlAuthor, "field 'rlAuthor'", RelativeLayout.class);
    target.rlRankShow = Utils.findRequiredViewAsType(source, R.id.rlRankShow, "field 'rlRankShow'", RelativeLayout.class);
    target.tvRankLevel = Utils.findRequiredViewAsType(source, R.id.tvRankLevel, "field 'tvRankLevel'", TextView.class);
    target.imgRankRes = Utils.findRequiredViewAsType(source, R.id.imgRankRes, "field 'imgRankRes'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Nulls target before the fields, so a second unbind() throws instead of running twice.
    CommDetailAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRecycleBody = null;
    target.tvCommTimer = null;
    target.imgCommHeader = null;
    target.tvCommUserName = null;
    target.tvCommTitle = null;
    target.llCommTitle = null;
    target.ftvFollow = null;
    target.tvOfficalTag = null;
    target.rlAuthor = null;
    target.rlRankShow = null;
    target.tvRankLevel = null;
    target.imgRankRes = null;
  }
}
