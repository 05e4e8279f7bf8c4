/*
 * Connects a BattleAllSkinActivity's view fields to the views with matching ids in source, and
 * routes taps on llFinish to the activity's onClicked. The constructor fills every field. unbind
 * sets them all back to null and detaches the click listener, and it may run only once per
 * binding.
 */
package com.vellara.mvp.ui.activity.battle;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellara.mobile.R;
import com.vellara.mvp.ui.widget.battle.SkinBanner;

public class BattleAllSkinActivity_ViewBinding implements Unbinder {
  private BattleAllSkinActivity target;

  private View llFinishListener;

  public BattleAllSkinActivity_ViewBinding(final BattleAllSkinActivity target, View source) {
    this.target = target;

    // The required lookups throw if an id is missing from source or its view has another type, so
    // the layout must hold all seven views.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerView'", RecyclerView.class);
    target.skinBanner0 = Utils.findRequiredViewAsType(source, R.id.skinBanner0, "field 'skinBanner0'", SkinBanner.class);
    target.skinBanner1 = Utils.findRequiredViewAsType(source, R.id.skinBanner1, "field 'skinBanner1'", SkinBanner.class);
    target.skinBanner2 = Utils.findRequiredViewAsType(source, R.id.skinBanner2, "field 'skinBanner2'", SkinBanner.class);
    target.skinBanner3 = Utils.findRequiredViewAsType(source, R.id.skinBanner3, "field 'skinBanner3'", SkinBanner.class);
    target.llSkinShow = Utils.findRequiredViewAsType(source, R.id.llSkinShow, "field 'llSkinShow'", LinearLayout.class);
    View view = Utils.findRequiredView(source, R.id.llFinish, "field 'llFinish' and method 'onClicked'");
    target.llFinish = Utils.castView(view, R.id.llFinish, "field 'llFinish'", LinearLayout.class);
    // Kept so that unbind can remove the click listener from this same view after the target's
    // fields are cleared.
    llFinishListener = view;
    // The debouncing listener drops a tap that closely follows another, so a quick double tap
    // reaches onClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BattleAllSkinActivity target = this.target;
    // A second unbind throws instead of passing silently, because target is set to null on the
    // first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.skinBanner0 = null;
    target.skinBanner1 = null;
    target.skinBanner2 = null;
    target.skinBanner3 = null;
    target.llSkinShow = null;
    target.llFinish = null;

    llFinishListener.setOnClickListener(null);
    llFinishListener = null;
  }
}
