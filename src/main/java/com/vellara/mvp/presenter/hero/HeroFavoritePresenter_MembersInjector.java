/*
 * Static setters that write the error handler, the f_2 value and the Application into a
 * HeroFavoritePresenter. They work because those fields are package-private in the same package,
 * and the factory calls them right after the constructor.
 */
package com.vellara.mvp.presenter.hero;

import android.app.Application;

import com.jess.arms.d.f_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HeroFavoritePresenter_MembersInjector {
    public static void injectErrorHandler(
            HeroFavoritePresenter instance, RxErrorHandler rxErrorHandler) {
        instance.rxErrorHandler = rxErrorHandler;
    }

    public static void injectAppManager(HeroFavoritePresenter instance, f_2 appManager) {
        instance.appManager = appManager;
    }

    public static void injectApplication(HeroFavoritePresenter instance, Application application) {
        instance.application = application;
    }
}
