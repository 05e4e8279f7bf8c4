/*
 * Dagger factory for MatchDataPresenter. Each get() constructs the presenter from the model and
 * view providers. It then injects the RxErrorHandler, appManager and Application through
 * MatchDataPresenterInjector. The injected fields are null until that second step completes.
 */
package com.vellara.mvp.presenter.match;

import android.app.Application;

import app.settings.NoticeModel2;
import app.settings.NoticeView;

import dagger.internal.Factory;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MatchDataPresenterFactory implements Factory<MatchDataPresenter> {
    /**
     * The factory keeps no resolved value; every get() call queries this provider again.
     */
    private final javax.inject.Provider<NoticeModel2> modelProvider;

    private final javax.inject.Provider<NoticeView> viewProvider;

    private final javax.inject.Provider<RxErrorHandler> rxErrorHandlerProvider;

    private final javax.inject.Provider<com.jess.arms.d.f_2> appManagerProvider;

    private final javax.inject.Provider<Application> applicationProvider;

    /**
     * Only stores the providers; none is called until get().
     */
    public MatchDataPresenterFactory(
            javax.inject.Provider<NoticeModel2> modelProvider,
            javax.inject.Provider<NoticeView> viewProvider,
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
    public static MatchDataPresenterFactory create(
            javax.inject.Provider<NoticeModel2> modelProvider,
            javax.inject.Provider<NoticeView> viewProvider,
            javax.inject.Provider<RxErrorHandler> rxErrorHandlerProvider,
            javax.inject.Provider<com.jess.arms.d.f_2> appManagerProvider,
            javax.inject.Provider<Application> applicationProvider) {
        return new MatchDataPresenterFactory(
                modelProvider, viewProvider, rxErrorHandlerProvider, appManagerProvider, applicationProvider);
    }

    @Override
    public MatchDataPresenter get() {
        // The constructor takes only model and view, so the remaining three dependencies are set
        // as fields afterwards.
        MatchDataPresenter instance =
                new MatchDataPresenter(modelProvider.get(), viewProvider.get());
        MatchDataPresenterInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
        MatchDataPresenterInjector.injectAppManager(instance, appManagerProvider.get());
        MatchDataPresenterInjector.injectApplication(instance, applicationProvider.get());
        // Every call returns a new presenter after one call to each of the five providers, so four
        // get() calls make twenty provider calls.
        return instance;
    }
}
