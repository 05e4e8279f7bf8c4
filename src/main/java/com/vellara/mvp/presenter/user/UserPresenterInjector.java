/*
 * Static helpers that assign UserPresenter's package-private error handler, f_2 and Application
 * fields; the shared package is what gives them access.
 */
package com.vellara.mvp.presenter.user;

import android.app.Application;

import com.jess.arms.d.f_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UserPresenterInjector {
	public static void injectApplication(UserPresenter instance, Application application) {
		instance.application = application;
	}

	public static void injectAppManager(UserPresenter instance, f_2 appManager) {
		instance.appManager = appManager;
	}

	public static void injectErrorHandler(UserPresenter instance, RxErrorHandler errorHandler) {
		instance.errorHandler = errorHandler;
	}
}
