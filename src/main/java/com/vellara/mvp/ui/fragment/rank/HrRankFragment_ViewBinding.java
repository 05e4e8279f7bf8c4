/*
 * Wires HrRankFragment's annotated fields to views in source and sends clicks on the three sort
 * headers to its onClicked. Each sort header is looked up once as a View, cast into its
 * SortItemView field, and kept in its own field so unbind can later remove the listener. unbind
 * clears all seven view fields, detaches the three listeners, and throws IllegalStateException if
 * called a second time.
 */
package com.vellara.mvp.ui.fragment.rank;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellara.mobile.R;
import com.vellara.mvp.ui.widget.battle.SortItemView;

public class HrRankFragment_ViewBinding implements Unbinder {
  private HrRankFragment target;

  private View viewSortPopular;

  private View viewSortWinRate;

  private View viewSortBanRate;

  public HrRankFragment_ViewBinding(final HrRankFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is absent from the layout, naming the field in the message.
    target.swipe_target = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipe_target'", RecyclerView.class);
    target.imgEmpty = Utils.findRequiredViewAsType(source, R.id.imgEmpty, "field 'imgEmpty'", ImageView.class);
    target.rgSortType = Utils.findRequiredViewAsType(source, R.id.rgSortType, "field 'rgSortType'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.sortPopular, "field 'sortPopular' and method 'onClicked'");
    target.sortPopular = Utils.castView(view, R.id.sortPopular, "field 'sortPopular'", SortItemView.class);
    viewSortPopular = view;
    // Clicks pass through DebouncingOnClickListener, which drops rapid repeat clicks; all three
    // headers share onClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClicked(clicked);
      }
    });
    // Same sequence as for sortPopular: find, cast, keep the View, attach the listener.
    view = Utils.findRequiredView(source, R.id.sortWinRate, "field 'sortWinRate' and method 'onClicked'");
    target.sortWinRate = Utils.castView(view, R.id.sortWinRate, "field 'sortWinRate'", SortItemView.class);
    viewSortWinRate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClicked(clicked);
      }
    });
    // Same sequence again for the ban-rate header.
    view = Utils.findRequiredView(source, R.id.sortBanRate, "field 'sortBanRate' and method 'onClicked'");
    target.sortBanRate = Utils.castView(view, R.id.sortBanRate, "field 'sortBanRate'", SortItemView.class);
    viewSortBanRate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClicked(clicked);
      }
    });
    // The header needs no listener, so only its field is assigned.
    target.rlRankViewHeader = Utils.findRequiredViewAsType(source, R.id.rlRankViewHeader, "field 'rlRankViewHeader'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HrRankFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipe_target = null;
    target.imgEmpty = null;
    target.rgSortType = null;
    target.sortPopular = null;
    target.sortWinRate = null;
    target.sortBanRate = null;
    target.rlRankViewHeader = null;

    // Listeners are detached through the kept View references, because the fragment's fields were
    // already nulled above.
    viewSortPopular.setOnClickListener(null);
    viewSortPopular = null;
    viewSortWinRate.setOnClickListener(null);
    viewSortWinRate = null;
    viewSortBanRate.setOnClickListener(null);
    viewSortBanRate = null;
  }
}
