/*
 * Binds the single rank TextView of a MatchAdvanceRankAdapter.VideoHolder row by resource id, and
 * clears it in unbind.
 */
package com.vellara.mvp.ui.adapter.match;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.mobile.R;

public class MatchAdvanceRankAdapter$VideoHolder_ViewBinding implements Unbinder {
  private MatchAdvanceRankAdapter.VideoHolder target;

  public MatchAdvanceRankAdapter$VideoHolder_ViewBinding(MatchAdvanceRankAdapter.VideoHolder target,
      View source) {
    this.target = target;

    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tvRank, "field 'tvRank'", TextView.class);
  }

  @Override
  public void unbind() {
    MatchAdvanceRankAdapter.VideoHolder target = this.target;
    // Because target is nulled before the field is cleared, calling unbind twice throws instead of
    // repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRank = null;
  }
}
