/*
 * Presenter pairing NoticeModel2 with NoticeView. Three package-private dependency fields stay
 * null after the constructor until MatchDataPresenterInjector fills them. The ON_CREATE and
 * ON_RESUME hooks have empty bodies.
 */
package com.vellara.mvp.presenter.match;

import android.app.Application;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.settings.NoticeModel2;
import app.settings.NoticeView;

import com.jess.arms.mvp.BasePresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class MatchDataPresenter extends BasePresenter<NoticeModel2, NoticeView> {

    /**
     * Assigned only by the injector after construction, so it is null while the constructor runs.
     */
    RxErrorHandler rxErrorHandler;

    com.jess.arms.d.f_2 appManager;

    Application application;

    public MatchDataPresenter(NoticeModel2 model, NoticeView rootView) {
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
