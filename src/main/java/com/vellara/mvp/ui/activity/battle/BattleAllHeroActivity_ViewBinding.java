/*
 * Binds BattleAllHeroActivity's list, three header layouts and three sort indicators from the
 * inflated view, and routes clicks on the layouts to its onClicked. Each lookup throws if the id
 * is missing or the view has the wrong type. The header views are also kept in their own fields so
 * that unbind() can detach the click listeners set here; unbind() clears the activity's fields
 * first, then those listeners, and throws if called a second time.
 */
package com.vellara.mvp.ui.activity.battle;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellara.mobile.R;
import com.vellara.mvp.ui.widget.battle.SortItemView;

public class BattleAllHeroActivity_ViewBinding implements Unbinder {
  private BattleAllHeroActivity target;

  /**
   * Kept only to remove the click listeners in unbind(); they hold the same views as the matching
   * target fields.
   */
  private View llSaleTimeListener;
  private View llWinRateListener;
  private View llUserRateListener;

  public BattleAllHeroActivity_ViewBinding(final BattleAllHeroActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.llSaleTime, "field 'llSaleTime' and method 'onClicked'");
    target.llSaleTime = Utils.castView(view, R.id.llSaleTime, "field 'llSaleTime'", LinearLayout.class);
    llSaleTimeListener = view;
    // DebouncingOnClickListener ignores further clicks until the first has been handled, so a fast
    // double tap runs onClicked once; the clicked view is passed on so onClicked can tell the
    // three layouts apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llWinRate, "field 'llWinRate' and method 'onClicked'");
    target.llWinRate = Utils.castView(view, R.id.llWinRate, "field 'llWinRate'", LinearLayout.class);
    llWinRateListener = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llUserRate, "field 'llUserRate' and method 'onClicked'");
    target.llUserRate = Utils.castView(view, R.id.llUserRate, "field 'llUserRate'", LinearLayout.class);
    llUserRateListener = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.sortSaleTime = Utils.findRequiredViewAsType(source, R.id.sortSaleTime, "field 'sortSaleTime'", SortItemView.class);
    target.sortWinRate = Utils.findRequiredViewAsType(source, R.id.sortWinRate, "field 'sortWinRate'", SortItemView.class);
    target.sortUseRate = Utils.findRequiredViewAsType(source, R.id.sortUseRate, "field 'sortUseRate'", SortItemView.class);
  }

  @Override
  public void unbind() {
    BattleAllHeroActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.llSaleTime = null;
    target.llWinRate = null;
    target.llUserRate = null;
    target.sortSaleTime = null;
    target.sortWinRate = null;
    target.sortUseRate = null;

    // These fields are set in the constructor, so they are non-null here on the first and only
    // allowed call.
    llSaleTimeListener.setOnClickListener(null);
    llSaleTimeListener = null;
    llWinRateListener.setOnClickListener(null);
    llWinRateListener = null;
    llUserRateListener.setOnClickListener(null);
    llUserRateListener = null;
  }
}
