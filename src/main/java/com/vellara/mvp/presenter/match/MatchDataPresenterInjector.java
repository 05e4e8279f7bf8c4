/*
 * Static setters that assign MatchDataPresenter's package-private fields directly, called by the
 * factory after construction. They perform no checks, so null stays null.
 */
package com.vellara.mvp.presenter.match;

import android.app.Application;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MatchDataPresenterInjector {
    public static void injectApplication(MatchDataPresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectAppManager(MatchDataPresenter instance, com.jess.arms.d.f_2 appManager) {
        instance.appManager = appManager;
    }

    public static void injectRxErrorHandler(MatchDataPresenter instance, RxErrorHandler rxErrorHandler) {
        instance.rxErrorHandler = rxErrorHandler;
    }
}
