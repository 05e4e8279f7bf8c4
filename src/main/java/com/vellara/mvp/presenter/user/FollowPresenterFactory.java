/*
 * Supplies FollowPresenter instances through Dagger's Factory interface. A call to get() builds
 * the presenter from the model and page view providers, then fills its error handler, f_2 and
 * Application fields through FollowPresenterInjector. The five providers are fixed at construction
 * by the constructor or by create(). Each get() creates a new presenter.
 */
package com.vellara.mvp.presenter.user;

import android.app.Application;

import app.mvp.contract.follow.FollowPageModel;
import app.mvp.contract.follow.FollowPageView;

import com.jess.arms.d.f_2;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FollowPresenterFactory implements Factory<FollowPresenter> {
	/**
	 * Held as providers and resolved lazily, once per get() call.
	 */
	private final Provider<FollowPageModel> modelProvider;
	private final Provider<FollowPageView> rootViewProvider;
	private final Provider<RxErrorHandler> errorHandlerProvider;
	private final Provider<f_2> appManagerProvider;
	private final Provider<Application> applicationProvider;

	public FollowPresenterFactory(Provider<FollowPageModel> modelProvider, Provider<FollowPageView> rootViewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<f_2> appManagerProvider, Provider<Application> applicationProvider) {
		this.modelProvider = modelProvider;
		this.rootViewProvider = rootViewProvider;
		this.errorHandlerProvider = errorHandlerProvider;
		this.appManagerProvider = appManagerProvider;
		this.applicationProvider = applicationProvider;
	}

	public static FollowPresenterFactory create(Provider<FollowPageModel> modelProvider, Provider<FollowPageView> rootViewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<f_2> appManagerProvider, Provider<Application> applicationProvider) {
		// Static shortcut with the same arguments as the public constructor.
		return new FollowPresenterFactory(modelProvider, rootViewProvider, errorHandlerProvider, appManagerProvider, applicationProvider);
	}

	@Override
	public FollowPresenter get() {
		// The presenter must exist before the injector can assign its package-private fields, so
		// construction comes first.
		FollowPresenter presenter = new FollowPresenter(modelProvider.get(), rootViewProvider.get());
		FollowPresenterInjector.injectErrorHandler(presenter, errorHandlerProvider.get());
		FollowPresenterInjector.injectAppManager(presenter, appManagerProvider.get());
		FollowPresenterInjector.injectApplication(presenter, applicationProvider.get());
		return presenter;
	}
}
