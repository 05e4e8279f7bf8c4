/*
 * Holds the news cover NetImageView of a MatchMainRecyclerAdapter body row, tagged with its layout
 * id so that MatchMainRecyclerAdapter$BodyViewHolder_ViewBinding can fill it.
 */
package com.vellara.mvp.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.vellara.mobile.R;
import com.vellara.mvp.ui.widget.NetImageView;

class MatchMainRecyclerAdapter$BodyViewHolder extends RecyclerView.ViewHolder {
  @BindView(R.id.imgNewsCover)
  NetImageView imageNewsCover;

  protected MatchMainRecyclerAdapter$BodyViewHolder() {
    super(null);
  }
}
