/*
 * Presenter joining SettingsModel and SettingsView. The constructor leaves its three dependency
 * fields null until MatchAdvanceRankPresenterInjector assigns them. It also declares ON_CREATE and
 * ON_RESUME hooks with empty bodies.
 */
package com.vellara.mvp.presenter.match;

import android.app.Application;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.settings.SettingsModel;
import app.settings.SettingsView;

import com.jess.arms.mvp.BasePresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class MatchAdvanceRankPresenter extends BasePresenter<SettingsModel, SettingsView> {

    /**
     * Package-private so the same-package injector can write it, and null before the factory's
     * get() injects it.
     */
    RxErrorHandler rxErrorHandler;

    com.jess.arms.d.f_2 appManager;

    Application application;

    public MatchAdvanceRankPresenter(SettingsModel model, SettingsView rootView) {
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
