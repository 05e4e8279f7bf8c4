/*
 * Presenter joining ShareModel and ShareView. The constructor leaves its three dependency fields
 * null, and MatchAdvanceAgendaPresenterInjector fills them afterwards. The ON_CREATE and ON_RESUME
 * hooks have empty bodies.
 */
package com.vellara.mvp.presenter.match;

import android.app.Application;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.settings.ShareModel;
import app.settings.ShareView;

import com.jess.arms.mvp.BasePresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class MatchAdvanceAgendaPresenter extends BasePresenter<ShareModel, ShareView> {

    /**
     * Package-private so the injector in this package can assign it, and null until the factory's
     * get() does so.
     */
    RxErrorHandler rxErrorHandler;

    com.jess.arms.d.f_2 appManager;

    Application application;

    public MatchAdvanceAgendaPresenter(ShareModel model, ShareView rootView) {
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
