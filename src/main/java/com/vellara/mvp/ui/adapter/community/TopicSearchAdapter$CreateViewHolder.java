/*
 * Holds the create-channel and channel-text TextViews of a topic search row, which
 * TopicSearchAdapter$CreateViewHolder_ViewBinding fills and clears.
 */
package com.vellara.mvp.ui.adapter.community;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.vellara.mobile.R;

class TopicSearchAdapter$CreateViewHolder extends RecyclerView.ViewHolder {
  @BindView(R.id.tvCreateChannel)
  TextView tvCreateChannel;

  @BindView(R.id.tvChannelText)
  TextView tvChannelText;

  protected TopicSearchAdapter$CreateViewHolder() {
    super(null);
  }
}
