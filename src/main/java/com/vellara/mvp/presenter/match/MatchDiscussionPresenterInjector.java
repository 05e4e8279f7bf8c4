/*
 * Static setters that write MatchDiscussionPresenter's package-private fields directly, used by
 * the factory after construction. A null argument leaves that field null.
 */
package com.vellara.mvp.presenter.match;

import android.app.Application;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MatchDiscussionPresenterInjector {
    public static void injectApplication(MatchDiscussionPresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectAppManager(MatchDiscussionPresenter instance, com.jess.arms.d.f_2 appManager) {
        instance.appManager = appManager;
    }

    public static void injectRxErrorHandler(MatchDiscussionPresenter instance, RxErrorHandler rxErrorHandler) {
        instance.rxErrorHandler = rxErrorHandler;
    }
}
