/*
 * Static setters that write injected values straight into MyMessagePresenter's fields;
 * MyMessagePresenterFactory calls all three right after construction.
 */
package com.vellara.mvp.presenter.community;

import android.app.Application;

import com.jess.arms.d.f_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MyMessagePresenterMembersInjector {
    public static void injectApplication(MyMessagePresenter instance, Application application) {
        instance.application = application;
    }

    /**
     * The f_2 argument is stored in the field named imageLoader.
     */
    public static void injectAppManager(MyMessagePresenter instance, f_2 imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectErrorHandler(MyMessagePresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }
}
