/*
 * Connects VideoOnTagFragment's three view fields to views found by id in its inflated layout, and
 * clears them again in unbind.
 */
package com.vellara.mvp.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.vellara.mobile.R;

public class VideoOnTagFragment_ViewBinding implements Unbinder {
  private VideoOnTagFragment target;

  public VideoOnTagFragment_ViewBinding(VideoOnTagFragment target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing from the layout or the view there is not of
    // the given class.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VideoOnTagFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on these fields are null, which is why the fragment's delayed and scroll callbacks
    // check swipeToLoadLayout before using it.
    target.swipeRefreshLayout = null;
    target.swipeToLoadLayout = null;
    target.recyclerView = null;
  }
}
