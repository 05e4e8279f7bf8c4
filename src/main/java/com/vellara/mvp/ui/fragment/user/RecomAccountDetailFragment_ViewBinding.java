/*
 * Finds the recommended-accounts fragment's swipe layout, list and two location panels in an
 * inflated view, and routes taps on the turn-on-access panel to onClicked. Unbind sets those
 * fields back to null and removes the click listener, so the fragment's view fields are null from
 * then on.
 */
package com.vellara.mvp.ui.fragment.user;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.vellara.mobile.R;

public class RecomAccountDetailFragment_ViewBinding implements Unbinder {
  private RecomAccountDetailFragment target;

  /**
   * Kept only so that unbind can remove the click listener set in the constructor.
   */
  private View turnOnAccessView;

  public RecomAccountDetailFragment_ViewBinding(final RecomAccountDetailFragment target, View source) {
    this.target = target;

    target.swipeToLoadLayout =  Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerView'", RecyclerView.class);
    target.llNoLocation = Utils.findRequiredViewAsType(source, R.id.llNoLocation, "field 'llNoLocation'", LinearLayout.class);
    // One lookup both fills the llTurnOnAccess field and receives the click listener, with
    // castView checking its type.
    View view = Utils.findRequiredView(source, R.id.llTurnOnAccess, "field 'llTurnOnAccess' and method 'onClicked'");
    target.llTurnOnAccess = Utils.castView(view, R.id.llTurnOnAccess, "field 'llTurnOnAccess'", LinearLayout.class);
    turnOnAccessView = view;
    // The debouncing listener drops repeat taps that arrive before the first has been handled, so
    // openLocationSettings is not started twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    RecomAccountDetailFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of running the cleanup again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeToLoadLayout = null;
    target.recyclerView = null;
    target.llNoLocation = null;
    target.llTurnOnAccess = null;

    // Removing the listener stops the panel from calling onClicked on a fragment whose bindings
    // are gone.
    turnOnAccessView.setOnClickListener(null);
    turnOnAccessView = null;
  }
}
