/*
 * Holds the three views of a channel row: a container, its name label and an indicator view.
 * VideoChannelAdapter$BodyViewHolder_ViewBinding fills these fields when ButterKnife binds the
 * holder.
 */
package com.vellara.mvp.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.vellara.mobile.R;

class VideoChannelAdapter$BodyViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.llChannel)
    RelativeLayout llChannel;
    @BindView(R.id.tvVideoChannel)
    TextView tvVideoChannel;
    @BindView(R.id.viewIndicator)
    View viewIndicator;

    protected VideoChannelAdapter$BodyViewHolder() {
        super(null);
    }

}
