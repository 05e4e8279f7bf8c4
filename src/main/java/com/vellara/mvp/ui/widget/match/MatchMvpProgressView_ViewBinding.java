/*
 * Assigns llMvpContainer of a MatchMvpProgressView from the source view and throws if the id is
 * missing or is not a LinearLayout. unbind nulls the field again, and a second unbind throws
 * IllegalStateException.
 */
package com.vellara.mvp.ui.widget.match;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.mobile.R;

public class MatchMvpProgressView_ViewBinding implements Unbinder {
  private MatchMvpProgressView target;

  public MatchMvpProgressView_ViewBinding(MatchMvpProgressView target, View source) {
    this.target = target;

    target.llMvpContainer = Utils.findRequiredViewAsType(source, R.id.llMvpContainer, "field 'llMvpContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MatchMvpProgressView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llMvpContainer = null;
  }
}
