/*
 * Holds the add-channel and channel-text TextViews of a topic search row, which
 * TopicSearchAdapter$BodyViewHolder_ViewBinding fills and clears.
 */
package com.vellara.mvp.ui.adapter.community;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.vellara.mobile.R;

class TopicSearchAdapter$BodyViewHolder extends RecyclerView.ViewHolder {
  @BindView(R.id.tvAddChannel)
  TextView tvAddChannel;

  @BindView(R.id.tvChannelText)
  TextView tvChannelText;

  protected TopicSearchAdapter$BodyViewHolder() {
    super(null);
  }
}
