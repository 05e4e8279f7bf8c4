/*
 * Constructs UserHomePagePresenter objects when Dagger calls get(). The model and profile view
 * come from their providers and go into the constructor; the error handler, f_2 instance and
 * Application are then read from their providers and set through UserHomePagePresenterInjector.
 * Every get() creates a new presenter.
 */
package com.vellara.mvp.presenter.user;

import android.app.Application;

import app.mvp.contract.follow.UserProfileModel;
import app.mvp.contract.follow.UserProfileView;

import com.jess.arms.d.f_2;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UserHomePagePresenterFactory implements Factory<UserHomePagePresenter> {
	/**
	 * The providers are final and are resolved only inside get().
	 */
	private final Provider<UserProfileModel> modelProvider;
	private final Provider<UserProfileView> rootViewProvider;
	private final Provider<RxErrorHandler> errorHandlerProvider;
	private final Provider<f_2> appManagerProvider;
	private final Provider<Application> applicationProvider;

	public UserHomePagePresenterFactory(Provider<UserProfileModel> modelProvider, Provider<UserProfileView> rootViewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<f_2> appManagerProvider, Provider<Application> applicationProvider) {
		this.modelProvider = modelProvider;
		this.rootViewProvider = rootViewProvider;
		this.errorHandlerProvider = errorHandlerProvider;
		this.appManagerProvider = appManagerProvider;
		this.applicationProvider = applicationProvider;
	}

	/**
	 * Static shortcut that forwards all five providers to the constructor.
	 */
	public static UserHomePagePresenterFactory create(Provider<UserProfileModel> modelProvider, Provider<UserProfileView> rootViewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<f_2> appManagerProvider, Provider<Application> applicationProvider) {
		return new UserHomePagePresenterFactory(modelProvider, rootViewProvider, errorHandlerProvider, appManagerProvider, applicationProvider);
	}

	@Override
	public UserHomePagePresenter get() {
		// Constructor injection covers the model and view; the injector calls that follow can run
		// only on an instance that already exists.
		UserHomePagePresenter presenter = new UserHomePagePresenter(modelProvider.get(), rootViewProvider.get());
		UserHomePagePresenterInjector.injectErrorHandler(presenter, errorHandlerProvider.get());
		UserHomePagePresenterInjector.injectAppManager(presenter, appManagerProvider.get());
		UserHomePagePresenterInjector.injectApplication(presenter, applicationProvider.get());
		return presenter;
	}
}
