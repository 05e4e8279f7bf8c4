/*
 * Fills the eleven view fields of MatchPanelView2 and attaches click handling to its two
 * containers. The constructor looks up each view under source and keeps the two clickable views in
 * fields of its own. unbind reverses all of this: it nulls the fields, removes the listeners and
 * drops the stored views.
 */
package com.vellara.mvp.ui.widget.match;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellara.mobile.R;

public class MatchPanelView2_ViewBinding implements Unbinder {
  private MatchPanelView2 target;

  /**
   * Kept so unbind can remove the listener set on this view even after the target's field has been
   * nulled.
   */
  private View leftContainerView;

  private View rightContainerView;

  public MatchPanelView2_ViewBinding(MatchPanelView2 target, View source) {
    this.target = target;

    // Reused for each clickable view. Each is found as a plain View first so the listener can be
    // set on it, then cast into the typed field.
    View view;
    target.tvMatchIntro = Utils.findRequiredViewAsType(source, R.id.tvMatchIntro, "field 'tvMatchIntro'", TextView.class);
    target.tvMatchScoreLeft = Utils.findRequiredViewAsType(source, R.id.tvMatchScoreLeft, "field 'tvMatchScoreLeft'", TextView.class);
    target.imgTeamFlagLeft = Utils.findRequiredViewAsType(source, R.id.imgTeamFlagLeft, "field 'imgTeamFlagLeft'", ImageView.class);
    target.imgTeamWinLeft = Utils.findRequiredViewAsType(source, R.id.imgTeamWinLeft, "field 'imgTeamWinLeft'", ImageView.class);
    target.tvTeamNameLeft = Utils.findRequiredViewAsType(source, R.id.tvTeamNameLeft, "field 'tvTeamNameLeft'", TextView.class);
    target.tvMatchScoreRight = Utils.findRequiredViewAsType(source, R.id.tvMatchScoreRight, "field 'tvMatchScoreRight'", TextView.class);
    target.imgTeamFlagRight = Utils.findRequiredViewAsType(source, R.id.imgTeamFlagRight, "field 'imgTeamFlagRight'", ImageView.class);
    target.imgTeamWinRight = Utils.findRequiredViewAsType(source, R.id.imgTeamWinRight, "field 'imgTeamWinRight'", ImageView.class);
    target.tvTeamNameRight = Utils.findRequiredViewAsType(source, R.id.tvTeamNameRight, "field 'tvTeamNameRight'", TextView.class);
    // The description names both the field and onClick, so the error for a missing id reports both
    // bindings that depend on it.
    view = Utils.findRequiredView(source, R.id.rlLeftContainer, "field 'rlLeftContainer' and method 'onClick'");
    target.rlLeftContainer = Utils.castView(view, R.id.rlLeftContainer, "field 'rlLeftContainer'", RelativeLayout.class);
    leftContainerView = view;
    // The debouncing listener drops clicks that arrive before the previous one has been handled.
    // It then forwards the clicked view to target.onClick, which switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Same steps as the left container, with its own stored view and listener.
    view = Utils.findRequiredView(source, R.id.rlRightContainer, "field 'rlRightContainer' and method 'onClick'");
    target.rlRightContainer = Utils.castView(view, R.id.rlRightContainer, "field 'rlRightContainer'", RelativeLayout.class);
    rightContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MatchPanelView2 target = this.target;
    // target is cleared first, so a second call throws here before touching the stored views,
    // which are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMatchIntro = null;
    target.tvMatchScoreLeft = null;
    target.imgTeamFlagLeft = null;
    target.imgTeamWinLeft = null;
    target.tvTeamNameLeft = null;
    target.tvMatchScoreRight = null;
    target.imgTeamFlagRight = null;
    target.imgTeamWinRight = null;
    target.tvTeamNameRight = null;
    target.rlLeftContainer = null;
    target.rlRightContainer = null;

    // Removing the listeners drops the anonymous objects that hold target, so the panel is no
    // longer reachable through these views after unbind.
    leftContainerView.setOnClickListener(null);
    leftContainerView = null;
    rightContainerView.setOnClickListener(null);
    rightContainerView = null;
  }
}
