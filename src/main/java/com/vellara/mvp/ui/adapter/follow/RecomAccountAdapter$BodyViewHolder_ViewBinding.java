/*
 * Fills the view fields of a RecomAccountAdapter.BodyViewHolder from an inflated row and clears
 * them again on unbind. The constructor looks up fifteen views by id in source and stores each one
 * in the matching holder field. unbind nulls those same fields once, and the holder is kept only
 * until then.
 */
package com.vellara.mvp.ui.adapter.follow;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.vellara.mobile.R;
import com.vellara.mvp.ui.widget.battle.FollowTextView;

public class RecomAccountAdapter$BodyViewHolder_ViewBinding implements Unbinder {
  private RecomAccountAdapter.BodyViewHolder target;

  /**
   * Keeps the holder so unbind can clear it later; every lookup below runs right away, so source
   * must already be the fully inflated row.
   */
  public RecomAccountAdapter$BodyViewHolder_ViewBinding(RecomAccountAdapter.BodyViewHolder target,
      View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws IllegalStateException naming the field when the id is
    // missing from source or the view is not of the given class, so a layout lacking any of these
    // ids fails here rather than later with a null field.
    target.llFollower = Utils.findRequiredViewAsType(source, R.id.llFollower, "field 'llFollower'", LinearLayout.class);
    target.imgUserHeader = Utils.findRequiredViewAsType(source, R.id.imgUserHeader, "field 'imgUserHeader'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tvFollow, "field 'tvFollow'", FollowTextView.class);
    target.llPopular = Utils.findRequiredViewAsType(source, R.id.llPopular, "field 'llPopular'", LinearLayout.class);
    target.stvPostCount = Utils.findRequiredViewAsType(source, R.id.stvPostCount, "field 'stvPostCount'", SuperTextView.class);
    target.stvFansCount = Utils.findRequiredViewAsType(source, R.id.stvFansCount, "field 'stvFansCount'", SuperTextView.class);
    target.llInGame = Utils.findRequiredViewAsType(source, R.id.llInGame, "field 'llInGame'", LinearLayout.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tvGameName, "field 'tvGameName'", TextView.class);
    target.rlTopPlayer = Utils.findRequiredViewAsType(source, R.id.rlTopPlayer, "field 'rlTopPlayer'", RelativeLayout.class);
    target.tvRankLevel = Utils.findRequiredViewAsType(source, R.id.tvRankLevel, "field 'tvRankLevel'", TextView.class);
    target.imgRankRes = Utils.findRequiredViewAsType(source, R.id.imgRankRes, "field 'imgRankRes'", ImageView.class);
    target.llNearby = Utils.findRequiredViewAsType(source, R.id.llNearby, "field 'llNearby'", LinearLayout.class);
    target.stvLocation = Utils.findRequiredViewAsType(source, R.id.stvLocation, "field 'stvLocation'", SuperTextView.class);
    target.imgGender = Utils.findRequiredViewAsType(source, R.id.imgGender, "field 'imgGender'", ImageView.class);
  }

  /**
   * Can run only once per binding: target is read, checked and cleared before the fields, so a
   * second call throws instead of touching a holder that was already released.
   */
  @Override
  public void unbind() {
    RecomAccountAdapter.BodyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the holder's view fields are null, so any bind code that still
    // reaches this holder would fail with NullPointerException.
    target.llFollower = null;
    target.imgUserHeader = null;
    target.tvUserName = null;
    target.tvFollow = null;
    target.llPopular = null;
    target.stvPostCount = null;
    target.stvFansCount = null;
    target.llInGame = null;
    target.tvGameName = null;
    target.rlTopPlayer = null;
    target.tvRankLevel = null;
    target.imgRankRes = null;
    target.llNearby = null;
    target.stvLocation = null;
    target.imgGender = null;
  }
}
