/*
 * Static setters that assign the error handler, the f_2 value and the Application to
 * PublishPresenter's fields of matching names; PublishPresenterFactory calls each once after
 * construction.
 */
package com.vellara.mvp.presenter.community;

import android.app.Application;

import com.jess.arms.d.f_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PublishPresenterMembersInjector {
    public static void injectApplication(PublishPresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectAppManager(PublishPresenter instance, f_2 appManager) {
        instance.appManager = appManager;
    }

    public static void injectErrorHandler(PublishPresenter instance, RxErrorHandler rxErrorHandler) {
        instance.rxErrorHandler = rxErrorHandler;
    }
}
