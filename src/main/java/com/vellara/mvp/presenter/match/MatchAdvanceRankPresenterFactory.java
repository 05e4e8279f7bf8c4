/*
 * Dagger factory that builds MatchAdvanceRankPresenter from five providers. get() first calls the
 * constructor with the model and view providers. It then sets the error handler, appManager and
 * Application through MatchAdvanceRankPresenterInjector. The injected fields are therefore null
 * during construction and filled only once get() has finished.
 */
package com.vellara.mvp.presenter.match;

import android.app.Application;

import app.settings.SettingsModel;
import app.settings.SettingsView;

import dagger.internal.Factory;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MatchAdvanceRankPresenterFactory implements Factory<MatchAdvanceRankPresenter> {
    /**
     * Not resolved here; each get() call asks this provider again, and the factory caches nothing.
     */
    private final javax.inject.Provider<SettingsModel> modelProvider;

    private final javax.inject.Provider<SettingsView> viewProvider;

    private final javax.inject.Provider<RxErrorHandler> rxErrorHandlerProvider;

    private final javax.inject.Provider<com.jess.arms.d.f_2> appManagerProvider;

    private final javax.inject.Provider<Application> applicationProvider;

    /**
     * Keeps the providers as given and calls none of them until get().
     */
    public MatchAdvanceRankPresenterFactory(
            javax.inject.Provider<SettingsModel> modelProvider,
            javax.inject.Provider<SettingsView> viewProvider,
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
     * Static entry point matching the constructor, taking the same five providers in the same
     * order.
     */
    public static MatchAdvanceRankPresenterFactory create(
            javax.inject.Provider<SettingsModel> modelProvider,
            javax.inject.Provider<SettingsView> viewProvider,
            javax.inject.Provider<RxErrorHandler> rxErrorHandlerProvider,
            javax.inject.Provider<com.jess.arms.d.f_2> appManagerProvider,
            javax.inject.Provider<Application> applicationProvider) {
        return new MatchAdvanceRankPresenterFactory(
                modelProvider, viewProvider, rxErrorHandlerProvider, appManagerProvider, applicationProvider);
    }

    @Override
    public MatchAdvanceRankPresenter get() {
        // Only model and view fit the two-argument constructor; the other three dependencies are
        // written into fields on the following lines.
        MatchAdvanceRankPresenter instance =
                new MatchAdvanceRankPresenter(modelProvider.get(), viewProvider.get());
        MatchAdvanceRankPresenterInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
        MatchAdvanceRankPresenterInjector.injectAppManager(instance, appManagerProvider.get());
        MatchAdvanceRankPresenterInjector.injectApplication(instance, applicationProvider.get());
        // A new presenter is created per call and each of the five providers is called once, so
        // two get() calls make ten provider calls.
        return instance;
    }
}
