/*
 * Static setters that write the error handler, f_2 instance and Application into a
 * FollowDetailPresenter; they live in the same package because those fields have no access
 * modifier.
 */
package com.vellara.mvp.presenter.user;

import android.app.Application;

import com.jess.arms.d.f_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FollowDetailPresenterInjector {
	public static void injectApplication(FollowDetailPresenter instance, Application application) {
		instance.application = application;
	}

	public static void injectAppManager(FollowDetailPresenter instance, f_2 appManager) {
		instance.appManager = appManager;
	}

	public static void injectErrorHandler(FollowDetailPresenter instance, RxErrorHandler errorHandler) {
		instance.errorHandler = errorHandler;
	}
}
