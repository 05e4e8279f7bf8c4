/*
 * Binds TabMatchFragment's single RecyclerView field and clears it in unbind(), which throws if
 * called twice.
 */
package com.vellara.mvp.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.mobile.R;

public class TabMatchFragment_ViewBinding implements Unbinder {
  private TabMatchFragment target;

  public TabMatchFragment_ViewBinding(TabMatchFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException if source lacks swipe_target or the view found there is not a
    // RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TabMatchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated call fails at the check above.
    this.target = null;

    target.recyclerView = null;
  }
}
