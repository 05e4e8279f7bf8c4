/*
 * Dagger factory for MatchInfoPresenter. Each get() first constructs the presenter from the model
 * and view providers. It then assigns the RxErrorHandler, appManager and Application via
 * MatchInfoPresenterInjector. Those fields remain null until the second step is done.
 */
package com.vellara.mvp.presenter.match;

import android.app.Application;

import app.settings.BlacklistModel;
import app.settings.BlacklistView;

import dagger.internal.Factory;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MatchInfoPresenterFactory implements Factory<MatchInfoPresenter> {
    /**
     * The factory caches nothing; this provider is queried again on every get() call.
     */
    private final javax.inject.Provider<BlacklistModel> modelProvider;

    private final javax.inject.Provider<BlacklistView> viewProvider;

    private final javax.inject.Provider<RxErrorHandler> rxErrorHandlerProvider;

    private final javax.inject.Provider<com.jess.arms.d.f_2> appManagerProvider;

    private final javax.inject.Provider<Application> applicationProvider;

    /**
     * Keeps the five providers and calls none of them until get().
     */
    public MatchInfoPresenterFactory(
            javax.inject.Provider<BlacklistModel> modelProvider,
            javax.inject.Provider<BlacklistView> viewProvider,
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
     * Static alternative to the constructor, accepting the same five providers in the same order.
     */
    public static MatchInfoPresenterFactory create(
            javax.inject.Provider<BlacklistModel> modelProvider,
            javax.inject.Provider<BlacklistView> viewProvider,
            javax.inject.Provider<RxErrorHandler> rxErrorHandlerProvider,
            javax.inject.Provider<com.jess.arms.d.f_2> appManagerProvider,
            javax.inject.Provider<Application> applicationProvider) {
        return new MatchInfoPresenterFactory(
                modelProvider, viewProvider, rxErrorHandlerProvider, appManagerProvider, applicationProvider);
    }

    @Override
    public MatchInfoPresenter get() {
        // With a two-argument constructor, only model and view go in here; the other three
        // dependencies are injected as fields next.
        MatchInfoPresenter instance =
                new MatchInfoPresenter(modelProvider.get(), viewProvider.get());
        MatchInfoPresenterInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
        MatchInfoPresenterInjector.injectAppManager(instance, appManagerProvider.get());
        MatchInfoPresenterInjector.injectApplication(instance, applicationProvider.get());
        // Each call builds a new presenter and calls all five providers once, so three get() calls
        // make fifteen provider calls.
        return instance;
    }
}
