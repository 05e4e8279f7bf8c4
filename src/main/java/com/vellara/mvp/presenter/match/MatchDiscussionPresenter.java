/*
 * Presenter joining FollowModel2 and FollowView. Its three package-private dependency fields are
 * null after the constructor until MatchDiscussionPresenterInjector sets them. The ON_CREATE and
 * ON_RESUME hooks have empty bodies.
 */
package com.vellara.mvp.presenter.match;

import android.app.Application;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.settings.FollowModel2;
import app.settings.FollowView;

import com.jess.arms.mvp.BasePresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class MatchDiscussionPresenter extends BasePresenter<FollowModel2, FollowView> {

    /**
     * Null until the factory injects it after construction, and package-private so the injector in
     * this package can write it.
     */
    RxErrorHandler rxErrorHandler;

    com.jess.arms.d.f_2 appManager;

    Application application;

    public MatchDiscussionPresenter(FollowModel2 model, FollowView rootView) {
        super(model, rootView);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void onResume() {

    }
}
