/*
 * Static setters that store the error handler, the f_2 value and the Application directly in a
 * ReplyDetailPresenter's fields. The factory calls them right after construction, which only
 * compiles while those fields stay visible to this package.
 */
package com.vellara.mvp.presenter.community;

import android.app.Application;

import com.jess.arms.d.f_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ReplyDetailPresenter_MembersInjector {
    public static void injectErrorHandler(ReplyDetailPresenter instance, RxErrorHandler rxErrorHandler) {
        instance.rxErrorHandler = rxErrorHandler;
    }

    public static void injectAppManager(ReplyDetailPresenter instance, f_2 appManager) {
        instance.appManager = appManager;
    }

    public static void injectApplication(ReplyDetailPresenter instance, Application application) {
        instance.application = application;
    }
}
