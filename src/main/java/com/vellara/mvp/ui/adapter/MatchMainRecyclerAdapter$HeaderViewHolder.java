/*
 * Holds the views of a MatchMainRecyclerAdapter header row: a match card, three RecentMatchView
 * slots numbered 0 to 2 and one LinearLayout entry. Each is tagged with its layout id so
 * MatchMainRecyclerAdapter$HeaderViewHolder_ViewBinding can fill and clear it.
 */
package com.vellara.mvp.ui.adapter;

import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.vellara.mobile.R;
import com.vellara.mvp.ui.widget.match.RecentMatchView;

class MatchMainRecyclerAdapter$HeaderViewHolder extends RecyclerView.ViewHolder {
  @BindView(R.id.cardViewMatch)
  CardView cardViewMatch;

  @BindView(R.id.recentMatch0)
  RecentMatchView recentMatch0;

  @BindView(R.id.recentMatch1)
  RecentMatchView recentMatch1;

  @BindView(R.id.recentMatch2)
  RecentMatchView recentMatch2;

  @BindView(R.id.llMatchAdvanceEnter)
  LinearLayout llMatchAdvanceEnter;

  protected MatchMainRecyclerAdapter$HeaderViewHolder() {
    super(null);
  }
}
