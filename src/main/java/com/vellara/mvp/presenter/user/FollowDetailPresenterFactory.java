/*
 * Builds FollowDetailPresenter objects for Dagger, which calls get() through the Factory
 * interface. Each get() reads the model and root view from their providers to run the constructor.
 * It then reads the error handler, the f_2 instance and the Application and hands each to
 * FollowDetailPresenterInjector, which writes it into the new presenter. Because get() always
 * calls new, every call yields a separate presenter; whether the collaborators are shared depends
 * only on what the providers return.
 */
package com.vellara.mvp.presenter.user;

import android.app.Application;

import app.mvp.contract.follow.FollowListModel;
import app.mvp.contract.follow.FollowListView;

import com.jess.arms.d.f_2;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FollowDetailPresenterFactory implements Factory<FollowDetailPresenter> {
	/**
	 * Providers are stored instead of their values, so each get() asks them again at build time.
	 */
	private final Provider<FollowListModel> modelProvider;
	private final Provider<FollowListView> rootViewProvider;
	private final Provider<RxErrorHandler> errorHandlerProvider;
	private final Provider<f_2> appManagerProvider;
	private final Provider<Application> applicationProvider;

	public FollowDetailPresenterFactory(Provider<FollowListModel> modelProvider, Provider<FollowListView> rootViewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<f_2> appManagerProvider, Provider<Application> applicationProvider) {
		this.modelProvider = modelProvider;
		this.rootViewProvider = rootViewProvider;
		this.errorHandlerProvider = errorHandlerProvider;
		this.appManagerProvider = appManagerProvider;
		this.applicationProvider = applicationProvider;
	}

	public static FollowDetailPresenterFactory create(Provider<FollowListModel> modelProvider, Provider<FollowListView> rootViewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<f_2> appManagerProvider, Provider<Application> applicationProvider) {
		return new FollowDetailPresenterFactory(modelProvider, rootViewProvider, errorHandlerProvider, appManagerProvider, applicationProvider);
	}

	@Override
	public FollowDetailPresenter get() {
		// Only the model and view go through the constructor; the other three fields can be set
		// only once the object exists.
		FollowDetailPresenter presenter = new FollowDetailPresenter(modelProvider.get(), rootViewProvider.get());
		FollowDetailPresenterInjector.injectErrorHandler(presenter, errorHandlerProvider.get());
		FollowDetailPresenterInjector.injectAppManager(presenter, appManagerProvider.get());
		FollowDetailPresenterInjector.injectApplication(presenter, applicationProvider.get());
		return presenter;
	}
}
