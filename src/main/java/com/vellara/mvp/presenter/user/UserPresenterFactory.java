/*
 * Makes UserPresenter instances for Dagger through the Factory interface. get() passes the model
 * and user page view from their providers to the constructor, then uses UserPresenterInjector to
 * set the error handler, f_2 and Application fields. A new presenter is built on each call.
 */
package com.vellara.mvp.presenter.user;

import android.app.Application;

import app.mvp.contract.follow.RecommendPageModel;
import app.mvp.contract.follow.UserPageView;

import com.jess.arms.d.f_2;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UserPresenterFactory implements Factory<UserPresenter> {
	/**
	 * Kept as providers so each value is fetched at build time, not when the factory is created.
	 */
	private final Provider<RecommendPageModel> modelProvider;
	private final Provider<UserPageView> rootViewProvider;
	private final Provider<RxErrorHandler> errorHandlerProvider;
	private final Provider<f_2> appManagerProvider;
	private final Provider<Application> applicationProvider;

	public UserPresenterFactory(Provider<RecommendPageModel> modelProvider, Provider<UserPageView> rootViewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<f_2> appManagerProvider, Provider<Application> applicationProvider) {
		this.modelProvider = modelProvider;
		this.rootViewProvider = rootViewProvider;
		this.errorHandlerProvider = errorHandlerProvider;
		this.appManagerProvider = appManagerProvider;
		this.applicationProvider = applicationProvider;
	}

	/**
	 * Static shortcut with the same arguments as the public constructor.
	 */
	public static UserPresenterFactory create(Provider<RecommendPageModel> modelProvider, Provider<UserPageView> rootViewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<f_2> appManagerProvider, Provider<Application> applicationProvider) {
		return new UserPresenterFactory(modelProvider, rootViewProvider, errorHandlerProvider, appManagerProvider, applicationProvider);
	}

	@Override
	public UserPresenter get() {
		// The presenter is built first because the injector writes into an existing instance.
		UserPresenter presenter = new UserPresenter(modelProvider.get(), rootViewProvider.get());
		UserPresenterInjector.injectErrorHandler(presenter, errorHandlerProvider.get());
		UserPresenterInjector.injectAppManager(presenter, appManagerProvider.get());
		UserPresenterInjector.injectApplication(presenter, applicationProvider.get());
		return presenter;
	}
}
