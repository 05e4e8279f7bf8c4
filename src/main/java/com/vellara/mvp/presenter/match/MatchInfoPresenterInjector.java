/*
 * Static setters that assign MatchInfoPresenter's package-private fields directly, called by the
 * factory after construction. They do no checks, so null remains null.
 */
package com.vellara.mvp.presenter.match;

import android.app.Application;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MatchInfoPresenterInjector {
    public static void injectApplication(MatchInfoPresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectAppManager(MatchInfoPresenter instance, com.jess.arms.d.f_2 appManager) {
        instance.appManager = appManager;
    }

    public static void injectRxErrorHandler(MatchInfoPresenter instance, RxErrorHandler rxErrorHandler) {
        instance.rxErrorHandler = rxErrorHandler;
    }
}
