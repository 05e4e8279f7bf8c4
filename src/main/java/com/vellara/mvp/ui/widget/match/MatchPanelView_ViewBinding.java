/*
 * Assigns the eight view fields of MatchPanelView from the inflated layout and nulls them in
 * unbind; no click handlers are involved. ButterKnife.bind in MatchPanelView.initViews creates it,
 * with the panel as both target and source.
 */
package com.vellara.mvp.ui.widget.match;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.mobile.R;

public class MatchPanelView_ViewBinding implements Unbinder {
  private MatchPanelView target;

  public MatchPanelView_ViewBinding(MatchPanelView target, View source) {
    this.target = target;

    // Lookups run in this order and stop at the first id that is missing or of the wrong type,
    // throwing with the quoted field name.
    target.tvScoreLeft = Utils.findRequiredViewAsType(source, R.id.tvScoreLeft, "field 'tvScoreLeft'", TextView.class);
    target.imgPanelLeft = Utils.findRequiredViewAsType(source, R.id.imgPanelLeft, "field 'imgPanelLeft'", ImageView.class);
    target.imgWinLeft = Utils.findRequiredViewAsType(source, R.id.imgWinLeft, "field 'imgWinLeft'", ImageView.class);
    target.tvTeamNameLeft = Utils.findRequiredViewAsType(source, R.id.tvTeamNameLeft, "field 'tvTeamNameLeft'", TextView.class);
    target.tvScoreRight = Utils.findRequiredViewAsType(source, R.id.tvScoreRight, "field 'tvScoreRight'", TextView.class);
    target.imgPanelRight = Utils.findRequiredViewAsType(source, R.id.imgPanelRight, "field 'imgPanelRight'", ImageView.class);
    target.imgWinRight = Utils.findRequiredViewAsType(source, R.id.imgWinRight, "field 'imgWinRight'", ImageView.class);
    target.tvTeamNameRight = Utils.findRequiredViewAsType(source, R.id.tvTeamNameRight, "field 'tvTeamNameRight'", TextView.class);
  }

  @Override
  public void unbind() {
    MatchPanelView target = this.target;
    // A second unbind throws because target is set to null on the line after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvScoreLeft = null;
    target.imgPanelLeft = null;
    target.imgWinLeft = null;
    target.tvTeamNameLeft = null;
    target.tvScoreRight = null;
    target.imgPanelRight = null;
    target.imgWinRight = null;
    target.tvTeamNameRight = null;
  }
}
