/*
 * Connects the five @BindView fields of ReplyDetailActivity to their views, looking each one up by
 * id in the source view and casting it to the field's type, and clears them again on unbind.
 */
package com.vellara.mvp.ui.activity.community;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.vellara.mobile.R;

public class ReplyDetailActivity_ViewBinding implements Unbinder {
  private ReplyDetailActivity target;

  /**
   * findRequiredViewAsType throws if an id is missing from the layout or the view has a different
   * type, so a mismatch fails at bind time instead of later.
   */
  public ReplyDetailActivity_ViewBinding(ReplyDetailActivity target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    // The RecyclerView sits under the id swipe_target, not under the field's own name.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerView'", RecyclerView.class);
    target.rlInputPannel = Utils.findRequiredViewAsType(source, R.id.rlInputPannel, "field 'rlInputPannel'", RelativeLayout.class);
    target.tvInputComment = Utils.findRequiredViewAsType(source, R.id.tvInputComment, "field 'tvInputComment'", TextView.class);
  }

  @Override
  public void unbind() {
    ReplyDetailActivity target = this.target;
    // unbind can run only once, and a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, any late callback in the activity that touches them must check
    // for null first.
    target.swipeRefreshLayout = null;
    target.swipeToLoadLayout = null;
    target.recyclerView = null;
    target.rlInputPannel = null;
    target.tvInputComment = null;
  }
}
