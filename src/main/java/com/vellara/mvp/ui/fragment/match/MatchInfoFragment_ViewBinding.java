/*
 * Assigns MatchInfoFragment's three annotated container fields from views found in source and
 * clears them again in unbind. No click listeners are attached, so unbind only nulls fields. A
 * second unbind finds target already null and throws IllegalStateException.
 */
package com.vellara.mvp.ui.fragment.match;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.mobile.R;
import com.vellara.mvp.ui.widget.match.MatchPanelView;

public class MatchInfoFragment_ViewBinding implements Unbinder {
  private MatchInfoFragment target;

  public MatchInfoFragment_ViewBinding(MatchInfoFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent from the layout, naming the field in the message.
    target.llMoreVideoContainer = Utils.findRequiredViewAsType(source, R.id.llMoreVideoContainer, "field 'llMoreVideoContainer'", LinearLayout.class);
    target.matchPanel = Utils.findRequiredViewAsType(source, R.id.matchPanel, "field 'matchPanel'", MatchPanelView.class);
    target.llPlayerInfoContainer = Utils.findRequiredViewAsType(source, R.id.llPlayerInfoContainer, "field 'llPlayerInfoContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MatchInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llMoreVideoContainer = null;
    target.matchPanel = null;
    target.llPlayerInfoContainer = null;
  }
}
