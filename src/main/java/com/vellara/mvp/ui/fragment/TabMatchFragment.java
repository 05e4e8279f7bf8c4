package com.vellara.mvp.ui.fragment;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.channel.ChannelDetailView;

import com.jess.arms.application.h;
import com.vellara.mobile.R;
import com.vellara.mvp.presenter.MatchPresenter;

/**
 * Match tab fragment with presenter MatchPresenter, and it takes the ChannelDetailView role.
 */
public class TabMatchFragment extends h<MatchPresenter> implements ChannelDetailView {
    /**
     * The layout's swipe_target id has to be a RecyclerView, or binding fails.
     */
    @BindView(R.id.swipe_target)
    RecyclerView recyclerView;
}
