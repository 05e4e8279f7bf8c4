/*
 * Assigns the three package-private collaborators of a FollowPresenter from outside the class; it
 * needs to sit in the same package to reach those unmodified fields.
 */
package com.vellara.mvp.presenter.user;

import android.app.Application;

import com.jess.arms.d.f_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FollowPresenterInjector {
	public static void injectApplication(FollowPresenter instance, Application application) {
		instance.application = application;
	}

	public static void injectAppManager(FollowPresenter instance, f_2 appManager) {
		instance.appManager = appManager;
	}

	public static void injectErrorHandler(FollowPresenter instance, RxErrorHandler errorHandler) {
		instance.errorHandler = errorHandler;
	}
}
