package com.vellara.mvp.presenter.user;

import android.app.Application;

import app.mvp.contract.follow.RecommendModel;
import app.mvp.contract.follow.RecommendView;

import com.jess.arms.d.f_2;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger factory for RecomAccountDetailPresenter.
 */
public final class RecomAccountDetailPresenterFactory implements Factory<RecomAccountDetailPresenter> {
	private final Provider<RecommendModel> modelProvider;
	private final Provider<RecommendView> rootViewProvider;
	private final Provider<RxErrorHandler> errorHandlerProvider;
	private final Provider<f_2> appManagerProvider;
	private final Provider<Application> applicationProvider;

	/**
	 * The constructor only stores the five providers; nothing is built or resolved until get() is
	 * called.
	 */
	public RecomAccountDetailPresenterFactory(Provider<RecommendModel> modelProvider, Provider<RecommendView> rootViewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<f_2> appManagerProvider, Provider<Application> applicationProvider) {
		this.modelProvider = modelProvider;
		this.rootViewProvider = rootViewProvider;
		this.errorHandlerProvider = errorHandlerProvider;
		this.appManagerProvider = appManagerProvider;
		this.applicationProvider = applicationProvider;
	}

	/**
	 * Static equivalent of the constructor.
	 */
	public static RecomAccountDetailPresenterFactory create(Provider<RecommendModel> modelProvider, Provider<RecommendView> rootViewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<f_2> appManagerProvider, Provider<Application> applicationProvider) {
		return new RecomAccountDetailPresenterFactory(modelProvider, rootViewProvider, errorHandlerProvider, appManagerProvider, applicationProvider);
	}

	@Override
	public RecomAccountDetailPresenter get() {
		// Each call builds a new presenter from the model and view providers; injection follows
		// because the injector needs an existing instance.
		RecomAccountDetailPresenter presenter = new RecomAccountDetailPresenter(modelProvider.get(), rootViewProvider.get());
		// The three injector calls each read their provider once and set one field.
		RecomAccountDetailPresenterInjector.injectErrorHandler(presenter, errorHandlerProvider.get());
		RecomAccountDetailPresenterInjector.injectAppManager(presenter, appManagerProvider.get());
		RecomAccountDetailPresenterInjector.injectApplication(presenter, applicationProvider.get());
		return presenter;
	}
}
