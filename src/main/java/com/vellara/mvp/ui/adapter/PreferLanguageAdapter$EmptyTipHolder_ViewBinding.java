/*
 * Finds the rlLanguageMore layout of the "more" row by id and stores it in an EmptyTipHolder, on
 * which PreferLanguageAdapter sets the click listener that reloads items. unbind clears that field
 * and throws on a second call.
 */
package com.vellara.mvp.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.mobile.R;

public class PreferLanguageAdapter$EmptyTipHolder_ViewBinding implements Unbinder {
  private PreferLanguageAdapter.EmptyTipHolder target;

  public PreferLanguageAdapter$EmptyTipHolder_ViewBinding(
      PreferLanguageAdapter.EmptyTipHolder target, View source) {
    this.target = target;

    // Throws if the row view lacks this id or holds a different view class.
    target.rlLanguageMore = Utils.findRequiredViewAsType(source, R.id.rlLanguageMore, "field 'rlLanguageMore'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PreferLanguageAdapter.EmptyTipHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlLanguageMore = null;
  }
}
