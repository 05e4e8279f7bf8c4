/*
 * ButterKnife view binding for PostFeedsFragment. The constructor looks up the swipe layout and
 * the RecyclerView by id and fails when either one is missing or has the wrong type. unbind()
 * nulls both fields so the fragment's null checks skip work once the view is gone.
 */
package com.vellara.mvp.ui.fragment.community;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.vellara.mobile.R;

public class PostFeedsFragment_ViewBinding implements Unbinder {
  private PostFeedsFragment target;

  public PostFeedsFragment_ViewBinding(PostFeedsFragment target, View source) {
    this.target = target;

    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PostFeedsFragment target = this.target;
    // A second unbind() call throws, because the target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeToLoadLayout = null;
    target.recyclerView = null;
  }
}
