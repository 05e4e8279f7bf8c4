/*
 * Wires the view fields of HeroFollowAdapter.BodyViewHolder to the views in its row layout, and
 * later releases them. ButterKnife.bind, called in the holder's constructor, finds this class by
 * the holder's binary name plus _ViewBinding and runs the constructor. unbind may then be called
 * once.
 */
package com.vellara.mvp.ui.adapter.follow;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.mobile.R;
import com.vellara.mvp.ui.widget.battle.FollowTextView;

public class HeroFollowAdapter$BodyViewHolder_ViewBinding implements Unbinder {
  private HeroFollowAdapter.BodyViewHolder target;

  public HeroFollowAdapter$BodyViewHolder_ViewBinding(HeroFollowAdapter.BodyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the view to the given class.
    // findRequiredViewAsType throws if the id is absent and puts the quoted field name in the
    // message.
    target.llFollower = Utils.findRequiredViewAsType(source, R.id.llFollower, "field 'llFollower'", LinearLayout.class);
    target.imgUserHeader = Utils.findRequiredViewAsType(source, R.id.imgUserHeader, "field 'imgUserHeader'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tvFollow, "field 'tvFollow'", FollowTextView.class);
    target.tvWinRate = Utils.findRequiredViewAsType(source, R.id.tvWinRate, "field 'tvWinRate'", TextView.class);
    target.tvPopularity = Utils.findRequiredViewAsType(source, R.id.tvPopularity, "field 'tvPopularity'", TextView.class);
  }

  @Override
  public void unbind() {
    HeroFollowAdapter.BodyViewHolder target = this.target;
    // target doubles as the bound flag. It is nulled before the fields are, so a second unbind
    // throws here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views.
    target.llFollower = null;
    target.imgUserHeader = null;
    target.tvUserName = null;
    target.tvFollow = null;
    target.tvWinRate = null;
    target.tvPopularity = null;
  }
}
