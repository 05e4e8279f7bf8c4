/*
 * Looks up the five match widgets by id in source and assigns them to the MatchDataFragment
 * fields. unbind, which may run only once, sets those fields back to null.
 */
package com.vellara.mvp.ui.fragment.match;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.mobile.R;
import com.vellara.mvp.ui.widget.match.MatchInfoStat;
import com.vellara.mvp.ui.widget.match.MatchInfoStatistics;
import com.vellara.mvp.ui.widget.match.MatchPanelView2;
import com.vellara.mvp.ui.widget.match.MatchStatBanPickView;

public class MatchDataFragment_ViewBinding implements Unbinder {
  private MatchDataFragment target;

  public MatchDataFragment_ViewBinding(MatchDataFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not the stated class. The message
    // quotes the field name, such as 'matchPanelView2' for id matchPanel2.
    target.matchPanelView2 = Utils.findRequiredViewAsType(source, R.id.matchPanel2, "field 'matchPanelView2'", MatchPanelView2.class);
    target.matchInfoStat = Utils.findRequiredViewAsType(source, R.id.matchInfoStat, "field 'matchInfoStat'", MatchInfoStat.class);
    target.matchStatBanPickView = Utils.findRequiredViewAsType(source, R.id.matchStatBanPickView, "field 'matchStatBanPickView'", MatchStatBanPickView.class);
    target.matchInfoStatisticsLeft = Utils.findRequiredViewAsType(source, R.id.matchInfoStatisticsLeft, "field 'matchInfoStatisticsLeft'", MatchInfoStatistics.class);
    target.matchInfoStatisticsRight = Utils.findRequiredViewAsType(source, R.id.matchInfoStatisticsRight, "field 'matchInfoStatisticsRight'", MatchInfoStatistics.class);
  }

  @Override
  public void unbind() {
    MatchDataFragment target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor set; the fragment must not use these widgets after
    // unbinding.
    target.matchPanelView2 = null;
    target.matchInfoStat = null;
    target.matchStatBanPickView = null;
    target.matchInfoStatisticsLeft = null;
    target.matchInfoStatisticsRight = null;
  }
}
