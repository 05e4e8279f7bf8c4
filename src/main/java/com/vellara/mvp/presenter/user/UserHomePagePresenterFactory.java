package com.vellara.mvp.presenter.user;

import android.app.Application;

import app.mvp.contract.follow.UserProfileModel;
import app.mvp.contract.follow.UserProfileView;

import com.jess.arms.d.f_2;

import dagger.internal.b_2;

import e.a.a;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Factory that builds a UserHomePagePresenter per get(), reading each provider again on every
 * call.
 */
public final class UserHomePagePresenterFactory implements b_2<UserHomePagePresenter> {
	private final a<UserProfileModel> modelProvider;
	private final a<UserProfileView> rootViewProvider;
	private final a<RxErrorHandler> errorHandlerProvider;
	private final a<f_2> appManagerProvider;
	private final a<Application> applicationProvider;

	public UserHomePagePresenterFactory(a<UserProfileModel> modelProvider, a<UserProfileView> rootViewProvider, a<RxErrorHandler> errorHandlerProvider, a<f_2> appManagerProvider, a<Application> applicationProvider) {
		this.modelProvider = modelProvider;
		this.rootViewProvider = rootViewProvider;
		this.errorHandlerProvider = errorHandlerProvider;
		this.appManagerProvider = appManagerProvider;
		this.applicationProvider = applicationProvider;
	}

	/**
	 * Static entry point that only wraps the constructor.
	 */
	public static UserHomePagePresenterFactory create(a<UserProfileModel> modelProvider, a<UserProfileView> rootViewProvider, a<RxErrorHandler> errorHandlerProvider, a<f_2> appManagerProvider, a<Application> applicationProvider) {
		return new UserHomePagePresenterFactory(modelProvider, rootViewProvider, errorHandlerProvider, appManagerProvider, applicationProvider);
	}

	@Override
	public UserHomePagePresenter get() {
		// userAccountId starts at 0 and is left for the caller to set before the first load.
		UserHomePagePresenter presenter = new UserHomePagePresenter(modelProvider.get(), rootViewProvider.get());
		// The injected fields are null during construction and are filled only here.
		UserHomePagePresenterInjector.injectErrorHandler(presenter, errorHandlerProvider.get());
		UserHomePagePresenterInjector.injectAppManager(presenter, appManagerProvider.get());
		UserHomePagePresenterInjector.injectApplication(presenter, applicationProvider.get());
		return presenter;
	}
}
