/*
 * Binds the title TextView and the row container of MatchInfoStatistics and clears both in unbind.
 * A lookup throws if its id is missing or has another type.
 */
package com.vellara.mvp.ui.widget.match;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.mobile.R;

public class MatchInfoStatistics_ViewBinding implements Unbinder {
  private MatchInfoStatistics target;

  public MatchInfoStatistics_ViewBinding(MatchInfoStatistics target, View source) {
    this.target = target;

    target.tvMatchInfoStatTitle = Utils.findRequiredViewAsType(source, R.id.tvMatchInfoStatTitle, "field 'tvMatchInfoStatTitle'", TextView.class);
    target.llStatisticsItem = Utils.findRequiredViewAsType(source, R.id.llStatisticsItem, "field 'llStatisticsItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MatchInfoStatistics target = this.target;
    // Nulling target before the fields makes a repeated unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMatchInfoStatTitle = null;
    target.llStatisticsItem = null;
  }
}
