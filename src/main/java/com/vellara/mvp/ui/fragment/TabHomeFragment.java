/*
 * Holds the home tab's view bindings and inflates fragment_tab_home; every other override here has
 * an empty body, so HomePresenter, HomeView and the interfaces b_2 and a add no behaviour in this
 * class.
 */
package com.vellara.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import app.channel.HomeView;

import com.aspsine.swipetoloadlayout.a;
import com.aspsine.swipetoloadlayout.b_2;
import com.jess.arms.application.h;
import com.vellara.mobile.R;
import com.vellara.mvp.presenter.HomePresenter;
import com.vellara.mvp.ui.widget.tablayout.DachshundTabLayout;

public class TabHomeFragment extends h<HomePresenter> implements HomeView, b_2, a {

    @BindView(R.id.tabLayout)
    DachshundTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.imgNoNetWork)
    ImageView imgNoNetWork;
    @BindView(R.id.viewTopPadding)
    View viewPadding;

    @Override
    public void a(com.jess.arms.b.a.a appComponent) {
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With attachToRoot false, the returned view is not added to container here.
        return inflater.inflate(R.layout.fragment_tab_home, container, false);
    }

    @Override
    public void a(Bundle savedInstanceState) {
    }

    /**
     * e and l implement interface methods with empty bodies.
     */
    @Override
    public void e() {
    }

    @Override
    public void l() {
    }
}
