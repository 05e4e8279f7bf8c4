/*
 * Binds the five header-row views of a MatchMainRecyclerAdapter$HeaderViewHolder by id and
 * releases them. The constructor looks up each view in the source view as a required view of a
 * fixed class, so a missing id or a wrong widget type fails during binding. unbind takes the
 * target, clears the stored reference, and then nulls the five fields.
 */
package com.vellara.mvp.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.mobile.R;
import com.vellara.mvp.ui.widget.match.RecentMatchView;

public class MatchMainRecyclerAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private MatchMainRecyclerAdapter$HeaderViewHolder target;

  public MatchMainRecyclerAdapter$HeaderViewHolder_ViewBinding(
      MatchMainRecyclerAdapter$HeaderViewHolder target, View source) {
    this.target = target;

    target.cardViewMatch = Utils.findRequiredViewAsType(source, R.id.cardViewMatch, "field 'cardViewMatch'", CardView.class);
    target.recentMatch0 = Utils.findRequiredViewAsType(source, R.id.recentMatch0, "field 'recentMatch0'", RecentMatchView.class);
    target.recentMatch1 = Utils.findRequiredViewAsType(source, R.id.recentMatch1, "field 'recentMatch1'", RecentMatchView.class);
    target.recentMatch2 = Utils.findRequiredViewAsType(source, R.id.recentMatch2, "field 'recentMatch2'", RecentMatchView.class);
    target.llMatchAdvanceEnter = Utils.findRequiredViewAsType(source, R.id.llMatchAdvanceEnter, "field 'llMatchAdvanceEnter'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MatchMainRecyclerAdapter$HeaderViewHolder target = this.target;
    // Once the reference is null, a repeat unbind throws instead of nulling the fields a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardViewMatch = null;
    target.recentMatch0 = null;
    target.recentMatch1 = null;
    target.recentMatch2 = null;
    target.llMatchAdvanceEnter = null;
  }
}
