/*
 * Static setters that assign injected values directly to MyPostPresenter's fields;
 * MyPostPresenterFactory invokes each one after constructing the presenter.
 */
package com.vellara.mvp.presenter.community;

import android.app.Application;

import com.jess.arms.d.f_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MyPostPresenterMembersInjector {
    public static void injectApplication(MyPostPresenter instance, Application application) {
        instance.application = application;
    }

    /**
     * Stores the f_2 argument in the field named imageLoader.
     */
    public static void injectAppManager(MyPostPresenter instance, f_2 imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectErrorHandler(MyPostPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }
}
