/*
 * Fragment that inflates fragment_tab_match and holds one RecyclerView, which
 * TabMatchFragment_ViewBinding fills in. It is typed on MatchPresenter and declared as a
 * ChannelDetailView.
 */
package com.vellara.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.channel.ChannelDetailView;

import com.jess.arms.application.h;
import com.vellara.mobile.R;
import com.vellara.mvp.presenter.MatchPresenter;

public class TabMatchFragment extends h<MatchPresenter> implements ChannelDetailView {
    /**
     * Set from R.id.swipe_target by the generated binding; null before binding and after unbind().
     */
    @BindView(R.id.swipe_target)
    RecyclerView recyclerView;

    @Override
    public void a(com.jess.arms.b.a.a appComponent) {
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so container only supplies layout parameters and the caller adds
        // the returned view itself.
        return inflater.inflate(R.layout.fragment_tab_match, container, false);
    }

    @Override
    public void a(Bundle savedInstanceState) {
    }
}
