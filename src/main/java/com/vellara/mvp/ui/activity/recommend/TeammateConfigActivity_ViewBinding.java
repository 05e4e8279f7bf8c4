/*
 * Fills TeammateConfigActivity's view fields from an inflated layout, routes clicks on tvGo to
 * target.onClicked, and unbind() reverses both. butterknife's Utils throws an
 * IllegalStateException naming the field if any required id is missing or has an incompatible view
 * type, so the layout must hold all eleven ids. unbind() works once, because it nulls target and
 * throws on any later call.
 */
package com.vellara.mvp.ui.activity.recommend;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.library.AutoFlowLayout;
import com.vellara.mobile.R;

/**
 * Binds the selectors and counters of the teammate filter screen and routes the go button, and clears them again.
 */
public class TeammateConfigActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(). A null here marks the bindings as cleared.
   */
  private TeammateConfigActivity target;

  /**
   * The tvGo view is kept here, apart from target.tvGo, so unbind() can still reach it to detach
   * the listener after it has nulled the target's fields.
   */
  private View goView;

  public TeammateConfigActivity_ViewBinding(final TeammateConfigActivity target, View source) {
    this.target = target;

    target.aflRankLevel = Utils.findRequiredViewAsType(source, R.id.aflRankLevel, "field 'aflRankLevel'", AutoFlowLayout.class);
    target.tvCountForm = Utils.findRequiredViewAsType(source, R.id.tvCountForm, "field 'tvCountForm'", TextView.class);
    target.tvCountRankLevel = Utils.findRequiredViewAsType(source, R.id.tvCountRankLevel, "field 'tvCountRankLevel'", TextView.class);
    target.tvCountLanguage = Utils.findRequiredViewAsType(source, R.id.tvCountLanguage, "field 'tvCountLanguage'", TextView.class);
    target.aflForm = Utils.findRequiredViewAsType(source, R.id.aflForm, "field 'aflForm'", AutoFlowLayout.class);
    target.aflMainRole = Utils.findRequiredViewAsType(source, R.id.aflMainRole, "field 'aflMainRole'", AutoFlowLayout.class);
    target.aflGameMode = Utils.findRequiredViewAsType(source, R.id.aflGameMode, "field 'aflGameMode'", AutoFlowLayout.class);
    target.tvCountMainRoles = Utils.findRequiredViewAsType(source, R.id.tvCountMainRoles, "field 'tvCountMainRoles'", TextView.class);
    target.tvCountGameMode = Utils.findRequiredViewAsType(source, R.id.tvCountGameMode, "field 'tvCountGameMode'", TextView.class);
    // The field alfLanguage is filled from id aflLanguage. The quoted text names the field, so a
    // failure reports alfLanguage.
    target.alfLanguage = Utils.findRequiredViewAsType(source, R.id.aflLanguage, "field 'alfLanguage'", AutoFlowLayout.class);
    // One lookup serves both the field and the click handler, and its message names both uses.
    View view = Utils.findRequiredView(source, R.id.tvGo, "field 'tvGo' and method 'onClicked'");
    target.tvGo = Utils.castView(view, R.id.tvGo, "field 'tvGo'", TextView.class);
    goView = view;
    // The debouncing listener passes quick repeated taps on to onClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TeammateConfigActivity target = this.target;
    // A second unbind() throws instead of quietly nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aflRankLevel = null;
    target.tvCountForm = null;
    target.tvCountRankLevel = null;
    target.tvCountLanguage = null;
    target.aflForm = null;
    target.aflMainRole = null;
    target.aflGameMode = null;
    target.tvCountMainRoles = null;
    target.tvCountGameMode = null;
    target.alfLanguage = null;
    target.tvGo = null;

    // Detaches the listener so the view no longer holds the anonymous listener that captures
    // target.
    goView.setOnClickListener(null);
    goView = null;
  }
}
