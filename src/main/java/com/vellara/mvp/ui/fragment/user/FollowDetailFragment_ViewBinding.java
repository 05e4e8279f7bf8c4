/*
 * Finds FollowDetailFragment's swipe layout and list in an inflated view and stores them in its
 * fields, and unbind sets those fields back to null.
 */
package com.vellara.mvp.ui.fragment.user;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.vellara.mobile.R;

public class FollowDetailFragment_ViewBinding implements Unbinder {
  private FollowDetailFragment target;

  public FollowDetailFragment_ViewBinding(FollowDetailFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or has the wrong type, and names the field in the
    // message.
    target.swipeToLoadLayout =  Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FollowDetailFragment target = this.target;
    // Clearing target first makes a second unbind fail with this exception rather than clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeToLoadLayout = null;
    target.recyclerView = null;

  }
}
