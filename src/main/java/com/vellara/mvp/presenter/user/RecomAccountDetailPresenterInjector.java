package com.vellara.mvp.presenter.user;

import android.app.Application;

import com.jess.arms.d.f_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Static assignment helpers for the package-private error handler, f_2 and Application fields of
 * RecomAccountDetailPresenter.
 */
public final class RecomAccountDetailPresenterInjector {
	public static void injectApplication(RecomAccountDetailPresenter instance, Application application) {
		instance.application = application;
	}

	public static void injectAppManager(RecomAccountDetailPresenter instance, f_2 appManager) {
		instance.appManager = appManager;
	}

	public static void injectErrorHandler(RecomAccountDetailPresenter instance, RxErrorHandler errorHandler) {
		instance.errorHandler = errorHandler;
	}
}
