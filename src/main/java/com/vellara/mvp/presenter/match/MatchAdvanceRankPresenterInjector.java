/*
 * Static setters that write MatchAdvanceRankPresenter's package-private fields directly, used by
 * the factory right after construction. A null argument simply leaves that field null.
 */
package com.vellara.mvp.presenter.match;

import android.app.Application;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MatchAdvanceRankPresenterInjector {
    public static void injectApplication(MatchAdvanceRankPresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectAppManager(MatchAdvanceRankPresenter instance, com.jess.arms.d.f_2 appManager) {
        instance.appManager = appManager;
    }

    public static void injectRxErrorHandler(MatchAdvanceRankPresenter instance, RxErrorHandler rxErrorHandler) {
        instance.rxErrorHandler = rxErrorHandler;
    }
}
