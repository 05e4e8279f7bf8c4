/*
 * Connects RecentMatchView's ten fields to views found by id in the source tree and disconnects
 * them on unbind. Each lookup is required and typed, so a layout that lacks one of these ids, or
 * holds another widget type under it, makes construction throw with the quoted field name. The
 * target reference lives until unbind, which may run only once.
 */
package com.vellara.mvp.ui.widget.match;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.mobile.R;

public class RecentMatchView_ViewBinding implements Unbinder {
  private RecentMatchView target;

  public RecentMatchView_ViewBinding(RecentMatchView target, View source) {
    this.target = target;

    // Lookups run in field order, so an exception at any one leaves the later fields null.
    target.tvMatchTimeStart = Utils.findRequiredViewAsType(source, R.id.tvMatchTimeStart, "field 'tvMatchTimeStart'", TextView.class);
    target.imgMatchLive = Utils.findRequiredViewAsType(source, R.id.imgMatchLive, "field 'imgMatchLive'", ImageView.class);
    target.tvMatchScoreLeft = Utils.findRequiredViewAsType(source, R.id.tvMatchScoreLeft, "field 'tvMatchScoreLeft'", TextView.class);
    target.imgMatchTeamFlagLeft = Utils.findRequiredViewAsType(source, R.id.imgMatchTeamFlagLeft, "field 'imgMatchTeamFlagLeft'", ImageView.class);
    target.imgMatchTeamAreaLeft = Utils.findRequiredViewAsType(source, R.id.imgMatchTeamAreaLeft, "field 'imgMatchTeamAreaLeft'", ImageView.class);
    target.tvMatchTeamNameLeft = Utils.findRequiredViewAsType(source, R.id.tvMatchTeamNameLeft, "field 'tvMatchTeamNameLeft'", TextView.class);
    target.tvMatchScoreRight = Utils.findRequiredViewAsType(source, R.id.tvMatchScoreRight, "field 'tvMatchScoreRight'", TextView.class);
    target.imgMatchTeamFlagRight = Utils.findRequiredViewAsType(source, R.id.imgMatchTeamFlagRight, "field 'imgMatchTeamFlagRight'", ImageView.class);
    target.imgMatchTeamAreaRight = Utils.findRequiredViewAsType(source, R.id.imgMatchTeamAreaRight, "field 'imgMatchTeamAreaRight'", ImageView.class);
    target.tvMatchTeamNameRight = Utils.findRequiredViewAsType(source, R.id.tvMatchTeamNameRight, "field 'tvMatchTeamNameRight'", TextView.class);
  }

  @Override
  public void unbind() {
    RecentMatchView target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All ten fields are set to null, so the view no longer references its children through them.
    target.tvMatchTimeStart = null;
    target.imgMatchLive = null;
    target.tvMatchScoreLeft = null;
    target.imgMatchTeamFlagLeft = null;
    target.imgMatchTeamAreaLeft = null;
    target.tvMatchTeamNameLeft = null;
    target.tvMatchScoreRight = null;
    target.imgMatchTeamFlagRight = null;
    target.imgMatchTeamAreaRight = null;
    target.tvMatchTeamNameRight = null;
  }
}
