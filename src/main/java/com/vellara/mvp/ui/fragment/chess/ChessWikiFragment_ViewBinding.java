/*
 * Uses ButterKnife to bind ChessWikiFragment's layoutWiki field to the R.id.layoutWiki view in the
 * given root. unbind clears the field again and may be called only once.
 */
package com.vellara.mvp.ui.fragment.chess;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.mobile.R;

public class ChessWikiFragment_ViewBinding implements Unbinder {
  private ChessWikiFragment target;

  public ChessWikiFragment_ViewBinding(ChessWikiFragment target, View source) {
    this.target = target;

    target.layoutWiki = Utils.findRequiredViewAsType(source, R.id.layoutWiki, "field 'layoutWiki'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChessWikiFragment target = this.target;
    // A second unbind finds target already null and throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutWiki = null;
  }
}
