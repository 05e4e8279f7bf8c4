/*
 * Holds the tip TextView of a MatchMainRecyclerAdapter last-page row, filled by id through
 * MatchMainRecyclerAdapter$LastPageViewHolder_ViewBinding.
 */
package com.vellara.mvp.ui.adapter;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.vellara.mobile.R;

class MatchMainRecyclerAdapter$LastPageViewHolder extends RecyclerView.ViewHolder {
  @BindView(R.id.tvLastPageTip)
  TextView tvLastPageTip;

  protected MatchMainRecyclerAdapter$LastPageViewHolder() {
    super(null);
  }
}
