/*
 * Writes the error handler, f_2 and Application into a UserHomePagePresenter's package-private
 * fields, which requires this class to be in the same package.
 */
package com.vellara.mvp.presenter.user;

import android.app.Application;

import com.jess.arms.d.f_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UserHomePagePresenterInjector {
	public static void injectApplication(UserHomePagePresenter instance, Application application) {
		instance.application = application;
	}

	public static void injectAppManager(UserHomePagePresenter instance, f_2 appManager) {
		instance.appManager = appManager;
	}

	public static void injectErrorHandler(UserHomePagePresenter instance, RxErrorHandler errorHandler) {
		instance.errorHandler = errorHandler;
	}
}
