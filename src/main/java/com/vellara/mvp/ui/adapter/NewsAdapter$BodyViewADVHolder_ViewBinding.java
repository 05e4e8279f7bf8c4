/*
 * Binds the single FrameLayout of an advertisement row holder by its id when constructed, and
 * clears it again in unbind, which can run at most once per binding.
 */
package com.vellara.mvp.ui.adapter;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.mobile.R;

public class NewsAdapter$BodyViewADVHolder_ViewBinding implements Unbinder {
  private NewsAdapter.BodyViewADVHolder target;

  public NewsAdapter$BodyViewADVHolder_ViewBinding(NewsAdapter.BodyViewADVHolder target,
      View source) {
    this.target = target;

    target.llRecycleBody = Utils.findRequiredViewAsType(source, R.id.llRecycleBody, "field 'llRecycleBody'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    NewsAdapter.BodyViewADVHolder target = this.target;
    // Because target is set to null just below, a second unbind always fails here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRecycleBody = null;
  }
}
