/*
 * Looks up the four views of the post detail layout in the given root view, stores them in the
 * activity's fields, and sets those fields back to null on unbind. The constructor runs after the
 * layout is inflated, and unbind may be called only once.
 */
package com.vellara.mvp.ui.activity.community;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.mobile.R;

/**
 * Binds the four views of the post detail screen and clears them again.
 */
public class CommunityDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null here afterwards marks the bindings as cleared.
   */
  private CommunityDetailActivity target;

  public CommunityDetailActivity_ViewBinding(CommunityDetailActivity target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // The list is found by the id swipe_target, not by its field name.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerView'", RecyclerView.class);
    target.rlInputPannel = Utils.findRequiredViewAsType(source, R.id.rlInputPannel, "field 'rlInputPannel'", RelativeLayout.class);
    target.tvInputComment = Utils.findRequiredViewAsType(source, R.id.tvInputComment, "field 'tvInputComment'", TextView.class);
  }

  @Override
  public void unbind() {
    CommunityDetailActivity target = this.target;
    // A second unbind fails here instead of quietly nulling the fields of an activity that is
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.rlInputPannel = null;
    target.tvInputComment = null;
  }
}
