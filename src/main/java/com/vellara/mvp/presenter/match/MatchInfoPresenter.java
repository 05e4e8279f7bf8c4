/*
 * Presenter pairing BlacklistModel with BlacklistView. The constructor leaves three
 * package-private dependency fields null for MatchInfoPresenterInjector to assign afterwards. The
 * ON_CREATE and ON_RESUME hooks have empty bodies.
 */
package com.vellara.mvp.presenter.match;

import android.app.Application;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.settings.BlacklistModel;
import app.settings.BlacklistView;

import com.jess.arms.mvp.BasePresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class MatchInfoPresenter extends BasePresenter<BlacklistModel, BlacklistView> {

    /**
     * Set only after construction by the injector, so the constructor sees it as null.
     */
    RxErrorHandler rxErrorHandler;

    com.jess.arms.d.f_2 appManager;

    Application application;

    public MatchInfoPresenter(BlacklistModel model, BlacklistView rootView) {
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
