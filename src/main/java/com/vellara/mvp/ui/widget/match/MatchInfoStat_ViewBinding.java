/*
 * Fills the five annotated fields of MatchInfoStat from the views found under source and clears
 * them in unbind. ButterKnife.bind in MatchInfoStat.initViews creates it, with the view itself as
 * both target and source.
 */
package com.vellara.mvp.ui.widget.match;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.mobile.R;

public class MatchInfoStat_ViewBinding implements Unbinder {
  private MatchInfoStat target;

  public MatchInfoStat_ViewBinding(MatchInfoStat target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not the given class, and the quoted
    // string names the field in that error.
    target.imgMatchTeamFlagLeft = Utils.findRequiredViewAsType(source, R.id.imgMatchTeamFlagLeft, "field 'imgMatchTeamFlagLeft'", ImageView.class);
    target.imgMatchTeamFlagRight = Utils.findRequiredViewAsType(source, R.id.imgMatchTeamFlagRight, "field 'imgMatchTeamFlagRight'", ImageView.class);
    target.matchStatPbFinance = Utils.findRequiredViewAsType(source, R.id.matchStatPbFinance, "field 'matchStatPbFinance'", MatchStatProgress.class);
    target.matchStatPbKill = Utils.findRequiredViewAsType(source, R.id.matchStatPbKill, "field 'matchStatPbKill'", MatchStatProgress.class);
    target.matchStatPbTurret = Utils.findRequiredViewAsType(source, R.id.matchStatPbTurret, "field 'matchStatPbTurret'", MatchStatProgress.class);
  }

  @Override
  public void unbind() {
    MatchInfoStat target = this.target;
    // target is nulled before the fields, so a second unbind fails here instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgMatchTeamFlagLeft = null;
    target.imgMatchTeamFlagRight = null;
    target.matchStatPbFinance = null;
    target.matchStatPbKill = null;
    target.matchStatPbTurret = null;
  }
}
