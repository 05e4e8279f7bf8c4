/*
 * Connects MatchDiscussionFragment's annotated fields to views inside source, routes send-button
 * clicks to its onClick, and undoes all of it in unbind. The constructor assigns the swipe layout,
 * RecyclerView and button. The button's View is also kept in viewBtnSendComment so unbind can
 * remove its click listener. unbind may run only once: a second call finds target null and throws
 * IllegalStateException.
 */
package com.vellara.mvp.ui.fragment.match;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.vellara.mobile.R;

public class MatchDiscussionFragment_ViewBinding implements Unbinder {
  private MatchDiscussionFragment target;

  private View viewBtnSendComment;

  public MatchDiscussionFragment_ViewBinding(final MatchDiscussionFragment target, View source) {
    this.target = target;

    View view;
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerView'", RecyclerView.class);
    // Looked up as a plain View first because the same instance is needed both for the field cast
    // and for attaching the click listener; a debouncing listener drops rapid repeat clicks.
    view = Utils.findRequiredView(source, R.id.btnSendComment, "field 'btnSendComment' and method 'onClick'");
    target.btnSendComment = Utils.castView(view, R.id.btnSendComment, "field 'btnSendComment'", Button.class);
    viewBtnSendComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MatchDiscussionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeToLoadLayout = null;
    target.recyclerView = null;
    target.btnSendComment = null;

    viewBtnSendComment.setOnClickListener(null);
    viewBtnSendComment = null;
  }
}
