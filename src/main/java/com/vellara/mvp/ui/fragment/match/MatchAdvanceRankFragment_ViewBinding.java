/*
 * Binds recyclerView and llRegionSelector on MatchAdvanceRankFragment, and forwards debounced
 * clicks on the selector to the fragment's onClick. unbind may run only once; it nulls both fields
 * and detaches the listener.
 */
package com.vellara.mvp.ui.fragment.match;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellara.mobile.R;

public class MatchAdvanceRankFragment_ViewBinding implements Unbinder {
  private MatchAdvanceRankFragment target;

  private View regionSelectorView;

  public MatchAdvanceRankFragment_ViewBinding(final MatchAdvanceRankFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws, naming the field, if swipe_target is missing from source or is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerView'", RecyclerView.class);
    // The view is looked up and cast in two steps because the same view is also kept in
    // regionSelectorView for the click listener.
    view = Utils.findRequiredView(source, R.id.llRegionSelector, "field 'llRegionSelector' and method 'onClick'");
    target.llRegionSelector = Utils.castView(view, R.id.llRegionSelector, "field 'llRegionSelector'", LinearLayout.class);
    regionSelectorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MatchAdvanceRankFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.llRegionSelector = null;

    // Detached through the stored view, because target.llRegionSelector has already been nulled.
    regionSelectorView.setOnClickListener(null);
    regionSelectorView = null;
  }
}
