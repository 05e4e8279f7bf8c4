/*
 * Uses ButterKnife to bind CommRecommendFragment's swipeToLoadLayout, recyclerView and
 * imgNoNetWork fields to their views by id in the given root. Each lookup is required, so a
 * missing view or a wrong type fails at bind time rather than later. unbind nulls all three fields
 * and may be called only once.
 */
package com.vellara.mvp.ui.fragment.community;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.vellara.mobile.R;

public class CommRecommendFragment_ViewBinding implements Unbinder {
  private CommRecommendFragment target;

  public CommRecommendFragment_ViewBinding(CommRecommendFragment target, View source) {
    this.target = target;

    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerView'", RecyclerView.class);
    target.imgNoNetWork = Utils.findRequiredViewAsType(source, R.id.imgNoNetWork, "field 'imgNoNetWork'", ImageView.class);
  }

  @Override
  public void unbind() {
    CommRecommendFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeToLoadLayout = null;
    target.recyclerView = null;
    target.imgNoNetWork = null;
  }
}
