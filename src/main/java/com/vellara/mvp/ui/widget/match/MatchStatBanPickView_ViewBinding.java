/*
 * Looks up the four row containers of MatchStatBanPickView by id, stores them in its fields and
 * clears them again on unbind; ButterKnife.bind in MatchStatBanPickView.init is what creates it.
 */
package com.vellara.mvp.ui.widget.match;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.mobile.R;

public class MatchStatBanPickView_ViewBinding implements Unbinder {
  private MatchStatBanPickView target;

  public MatchStatBanPickView_ViewBinding(MatchStatBanPickView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, when the id is absent from source or
    // the view found is not a LinearLayout.
    target.llBanHerosLeft = Utils.findRequiredViewAsType(source, R.id.llBanHerosLeft, "field 'llBanHerosLeft'", LinearLayout.class);
    target.llBanHerosRight = Utils.findRequiredViewAsType(source, R.id.llBanHerosRight, "field 'llBanHerosRight'", LinearLayout.class);
    target.llPickHerosLeft = Utils.findRequiredViewAsType(source, R.id.llPickHerosLeft, "field 'llPickHerosLeft'", LinearLayout.class);
    target.llPickHerosRight = Utils.findRequiredViewAsType(source, R.id.llPickHerosRight, "field 'llPickHerosRight'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MatchStatBanPickView target = this.target;
    // A second unbind throws, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBanHerosLeft = null;
    target.llBanHerosRight = null;
    target.llPickHerosLeft = null;
    target.llPickHerosRight = null;
  }
}
