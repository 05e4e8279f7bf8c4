/*
 * Static setters that write MatchAdvanceAgendaPresenter's package-private fields directly. The
 * factory calls them right after construction. Each one only assigns, so a null argument leaves
 * that field null.
 */
package com.vellara.mvp.presenter.match;

import android.app.Application;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MatchAdvanceAgendaPresenterInjector {
    public static void injectApplication(MatchAdvanceAgendaPresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectAppManager(MatchAdvanceAgendaPresenter instance, com.jess.arms.d.f_2 appManager) {
        instance.appManager = appManager;
    }

    public static void injectRxErrorHandler(MatchAdvanceAgendaPresenter instance, RxErrorHandler rxErrorHandler) {
        instance.rxErrorHandler = rxErrorHandler;
    }
}
