/*
 * Declares the left-side panel's bound views and inflates fragment_tab_left_side. Clicks on
 * rlContent and imgAccount both reach onClick, whose body is empty, and the other overrides are
 * empty too, so the fragment shows the layout without reacting to input.
 */
package com.vellara.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.channel.LeftSideView;

import com.jess.arms.application.h;
import com.vellara.mobile.R;
import com.vellara.mvp.presenter.LeftSidePresenter;

public class TabLeftSideFragment extends h<LeftSidePresenter> implements LeftSideView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rlContent)
    RelativeLayout rlContent;
    @BindView(R.id.imgAccount)
    ImageView imgAccount;
    @BindView(R.id.tvAccount)
    TextView tvAccount;

    /**
     * Receives clicks from both rlContent and imgAccount through the binding's debouncing
     * listeners.
     */
    @OnClick({R.id.rlContent, R.id.imgAccount})
    public void onClick(View view) {
    }

    @Override
    public void a(com.jess.arms.b.a.a appComponent) {
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tab_left_side, container, false);
    }

    @Override
    public void a(Bundle savedInstanceState) {
    }
}
