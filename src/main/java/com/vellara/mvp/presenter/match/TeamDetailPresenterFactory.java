/*
 * Dagger factory producing TeamDetailPresenter. get() constructs the presenter from the model and
 * view providers. It then sets the RxErrorHandler, appManager and Application through
 * TeamDetailPresenterInjector. The three injected fields are null until get() completes.
 */
package com.vellara.mvp.presenter.match;

import android.app.Application;

import app.settings.SearchModel2;
import app.settings.SearchView;

import dagger.internal.Factory;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TeamDetailPresenterFactory implements Factory<TeamDetailPresenter> {
    /**
     * Resolved again on each get() call, since the factory stores no resolved value.
     */
    private final javax.inject.Provider<SearchModel2> modelProvider;

    private final javax.inject.Provider<SearchView> viewProvider;

    private final javax.inject.Provider<RxErrorHandler> rxErrorHandlerProvider;

    private final javax.inject.Provider<com.jess.arms.d.f_2> appManagerProvider;

    private final javax.inject.Provider<Application> applicationProvider;

    /**
     * Only stores the providers; nothing is resolved before get().
     */
    public TeamDetailPresenterFactory(
            javax.inject.Provider<SearchModel2> modelProvider,
            javax.inject.Provider<SearchView> viewProvider,
            javax.inject.Provider<RxErrorHandler> rxErrorHandlerProvider,
            javax.inject.Provider<com.jess.arms.d.f_2> appManagerProvider,
            javax.inject.Provider<Application> applicationProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.rxErrorHandlerProvider = rxErrorHandlerProvider;
        this.appManagerProvider = appManagerProvider;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Static equivalent of the constructor with the same five providers in the same order.
     */
    public static TeamDetailPresenterFactory create(
            javax.inject.Provider<SearchModel2> modelProvider,
            javax.inject.Provider<SearchView> viewProvider,
            javax.inject.Provider<RxErrorHandler> rxErrorHandlerProvider,
            javax.inject.Provider<com.jess.arms.d.f_2> appManagerProvider,
            javax.inject.Provider<Application> applicationProvider) {
        return new TeamDetailPresenterFactory(
                modelProvider, viewProvider, rxErrorHandlerProvider, appManagerProvider, applicationProvider);
    }

    @Override
    public TeamDetailPresenter get() {
        // The constructor accepts only model and view, so the other dependencies must be written
        // into fields afterwards.
        TeamDetailPresenter instance =
                new TeamDetailPresenter(modelProvider.get(), viewProvider.get());
        TeamDetailPresenterInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
        TeamDetailPresenterInjector.injectAppManager(instance, appManagerProvider.get());
        TeamDetailPresenterInjector.injectApplication(instance, applicationProvider.get());
        // Each call returns a new presenter after calling each of the five providers once, so two
        // get() calls make ten provider calls.
        return instance;
    }
}
