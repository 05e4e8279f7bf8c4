/*
 * Assigns all fifteen MatchView fields by id from a view tree and clears them on unbind. The
 * source must contain every id with the expected widget type, because each lookup is required. The
 * target is held until unbind, and a second unbind throws.
 */
package com.vellara.mvp.ui.widget.match;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.mobile.R;

public class MatchView_ViewBinding implements Unbinder {
  private MatchView target;

  public MatchView_ViewBinding(MatchView target, View source) {
    this.target = target;

    // llMatchLayout is checked as a RelativeLayout, so the view under that id must be a
    // RelativeLayout or a subclass despite the ll prefix; a LinearLayout there would fail the type
    // check.
    target.llMatchLayout = Utils.findRequiredViewAsType(source, R.id.llMatchLayout, "field 'llMatchLayout'", RelativeLayout.class);
    target.rlMatchContainerBg = Utils.findRequiredViewAsType(source, R.id.rlMatchContainerBg, "field 'rlMatchContainerBg'", RelativeLayout.class);
    target.tvMatchName = Utils.findRequiredViewAsType(source, R.id.tvMatchName, "field 'tvMatchName'", TextView.class);
    // Fields with suffix 0 and 1 mirror each other for the two teams: name, logo, nation image and
    // score.
    target.tvTeamName0 = Utils.findRequiredViewAsType(source, R.id.tvTeamName0, "field 'tvTeamName0'", TextView.class);
    target.imgTeam0 = Utils.findRequiredViewAsType(source, R.id.imgTeam0, "field 'imgTeam0'", ImageView.class);
    target.imgTeamNation0 = Utils.findRequiredViewAsType(source, R.id.imgTeamNation0, "field 'imgTeamNation0'", ImageView.class);
    target.tvTeamScore0 = Utils.findRequiredViewAsType(source, R.id.tvTeamScore0, "field 'tvTeamScore0'", TextView.class);
    target.tvTeamName1 = Utils.findRequiredViewAsType(source, R.id.tvTeamName1, "field 'tvTeamName1'", TextView.class);
    target.imgTeam1 = Utils.findRequiredViewAsType(source, R.id.imgTeam1, "field 'imgTeam1'", ImageView.class);
    target.imgTeamNation1 = Utils.findRequiredViewAsType(source, R.id.imgTeamNation1, "field 'imgTeamNation1'", ImageView.class);
    target.tvTeamScore1 = Utils.findRequiredViewAsType(source, R.id.tvTeamScore1, "field 'tvTeamScore1'", TextView.class);
    target.tvMatchDay = Utils.findRequiredViewAsType(source, R.id.tvMatchDay, "field 'tvMatchDay'", TextView.class);
    target.llRed = Utils.findRequiredViewAsType(source, R.id.llRed, "field 'llRed'", LinearLayout.class);
    // The id R.id.llBlue goes into llBule; the description string uses the field spelling, so an
    // error names the Java field.
    target.llBule = Utils.findRequiredViewAsType(source, R.id.llBlue, "field 'llBule'", LinearLayout.class);
    target.imgMatchLive = Utils.findRequiredViewAsType(source, R.id.imgMatchLive, "field 'imgMatchLive'", ImageView.class);
  }

  @Override
  public void unbind() {
    MatchView target = this.target;
    // Guards against a double unbind, since target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops MatchView's references to views inside the source tree.
    target.llMatchLayout = null;
    target.rlMatchContainerBg = null;
    target.tvMatchName = null;
    target.tvTeamName0 = null;
    target.imgTeam0 = null;
    target.imgTeamNation0 = null;
    target.tvTeamScore0 = null;
    target.tvTeamName1 = null;
    target.imgTeam1 = null;
    target.imgTeamNation1 = null;
    target.tvTeamScore1 = null;
    target.tvMatchDay = null;
    target.llRed = null;
    target.llBule = null;
    target.imgMatchLive = null;
  }
}
