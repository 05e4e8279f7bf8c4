/*
 * Static setters that write the Application, the f_2 value and the error handler into
 * TopicPresenter's fields of matching names, one value per call with no checks.
 */
package com.vellara.mvp.presenter.community;

import android.app.Application;

import com.jess.arms.d.f_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TopicPresenterMembersInjector {
    public static void injectApplication(TopicPresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectAppManager(TopicPresenter instance, f_2 appManager) {
        instance.appManager = appManager;
    }

    public static void injectErrorHandler(TopicPresenter instance, RxErrorHandler rxErrorHandler) {
        instance.rxErrorHandler = rxErrorHandler;
    }
}
