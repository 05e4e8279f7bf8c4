/*
 * Provides the user screen's layout, injects its dependencies through a component built from the
 * app component with this activity as the module, and sets the window title; messages are shown as
 * toasts.
 */
package com.vellara.mvp.ui.activity.user;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;

import app.di.user.DaggerUserComponent;
import app.mvp.contract.follow.UserPageView;

import com.jess.arms.application.f_2;
import com.jess.arms.mvp.g_2;
import com.vellara.app.utils.ToastUtils;
import com.vellara.mobile.R;
import com.vellara.mvp.presenter.user.UserPresenter;

public class UserActivity extends f_2<UserPresenter> implements UserPageView {

    @Override
    public int b(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_user;
    }

    @Override
    public void a(com.jess.arms.b.a.a appComponent) {
        DaggerUserComponent.builder()
                .appComponent(appComponent)
                .module(this)
                .build()
                .inject(this);
    }

    @Override
    public void a(@Nullable Bundle savedInstanceState) {
        setTitle("User Info");
    }

    @Override
    public void g(String msg) {
        // getActivity returns this activity, so the toast uses it as its context.
        ToastUtils.showToast(getActivity(),msg);
    }

    @Override
    public void J() {
        g_2.b(this);
    }

    @Override
    public void W() {
        g_2.c(this);
    }

    @Override
    public void M() {
        g_2.a(this);
    }

    public Activity getActivity() {
        return this;
    }
}
