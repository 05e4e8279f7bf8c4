package com.vellara.mvp.presenter.user;

import android.app.Application;

import app.mvp.contract.follow.FollowPageModel;
import app.mvp.contract.follow.FollowPageView;

import com.jess.arms.d.f_2;

import dagger.internal.b_2;

import e.a.a;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Factory that builds a FollowPresenter per get(), reading every provider on each call.
 */
public final class FollowPresenterFactory implements b_2<FollowPresenter> {
	private final a<FollowPageModel> modelProvider;
	private final a<FollowPageView> rootViewProvider;
	private final a<RxErrorHandler> errorHandlerProvider;
	private final a<f_2> appManagerProvider;
	private final a<Application> applicationProvider;

	public FollowPresenterFactory(a<FollowPageModel> modelProvider, a<FollowPageView> rootViewProvider, a<RxErrorHandler> errorHandlerProvider, a<f_2> appManagerProvider, a<Application> applicationProvider) {
		this.modelProvider = modelProvider;
		this.rootViewProvider = rootViewProvider;
		this.errorHandlerProvider = errorHandlerProvider;
		this.appManagerProvider = appManagerProvider;
		this.applicationProvider = applicationProvider;
	}

	/**
	 * Static entry point that only wraps the constructor.
	 */
	public static FollowPresenterFactory create(a<FollowPageModel> modelProvider, a<FollowPageView> rootViewProvider, a<RxErrorHandler> errorHandlerProvider, a<f_2> appManagerProvider, a<Application> applicationProvider) {
		return new FollowPresenterFactory(modelProvider, rootViewProvider, errorHandlerProvider, appManagerProvider, applicationProvider);
	}

	@Override
	public FollowPresenter get() {
		// Only the model and view are constructor arguments. The remaining values are injected
		// below.
		FollowPresenter presenter = new FollowPresenter(modelProvider.get(), rootViewProvider.get());
		// These fields stay null until this point, so the constructor cannot rely on them.
		FollowPresenterInjector.injectErrorHandler(presenter, errorHandlerProvider.get());
		FollowPresenterInjector.injectAppManager(presenter, appManagerProvider.get());
		FollowPresenterInjector.injectApplication(presenter, applicationProvider.get());
		return presenter;
	}
}
