/*
 * Dagger factory that builds MatchAdvanceAgendaPresenter from five providers. Each get() call
 * constructs the presenter from the model and view providers. It then sets the error handler,
 * appManager and Application through MatchAdvanceAgendaPresenterInjector. Because those three are
 * assigned after the constructor returns, they are null until get() finishes.
 */
package com.vellara.mvp.presenter.match;

import android.app.Application;

import app.settings.ShareModel;
import app.settings.ShareView;

import dagger.internal.Factory;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MatchAdvanceAgendaPresenterFactory implements Factory<MatchAdvanceAgendaPresenter> {
    /**
     * The factory keeps no resolved value; this provider is queried again on every get() call.
     */
    private final javax.inject.Provider<ShareModel> modelProvider;

    private final javax.inject.Provider<ShareView> viewProvider;

    private final javax.inject.Provider<RxErrorHandler> rxErrorHandlerProvider;

    private final javax.inject.Provider<com.jess.arms.d.f_2> appManagerProvider;

    private final javax.inject.Provider<Application> applicationProvider;

    /**
     * Only stores the providers and calls none of them, so nothing is resolved until get() runs.
     */
    public MatchAdvanceAgendaPresenterFactory(
            javax.inject.Provider<ShareModel> modelProvider,
            javax.inject.Provider<ShareView> viewProvider,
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
     * Static entry point equivalent to the constructor, taking the same five providers in the same
     * order.
     */
    public static MatchAdvanceAgendaPresenterFactory create(
            javax.inject.Provider<ShareModel> modelProvider,
            javax.inject.Provider<ShareView> viewProvider,
            javax.inject.Provider<RxErrorHandler> rxErrorHandlerProvider,
            javax.inject.Provider<com.jess.arms.d.f_2> appManagerProvider,
            javax.inject.Provider<Application> applicationProvider) {
        return new MatchAdvanceAgendaPresenterFactory(
                modelProvider, viewProvider, rxErrorHandlerProvider, appManagerProvider, applicationProvider);
    }

    @Override
    public MatchAdvanceAgendaPresenter get() {
        // Only the model and view can go through the constructor, since it takes two arguments;
        // the other three dependencies are set by field injection below.
        MatchAdvanceAgendaPresenter instance =
                new MatchAdvanceAgendaPresenter(modelProvider.get(), viewProvider.get());
        MatchAdvanceAgendaPresenterInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
        MatchAdvanceAgendaPresenterInjector.injectAppManager(instance, appManagerProvider.get());
        MatchAdvanceAgendaPresenterInjector.injectApplication(instance, applicationProvider.get());
        // Every call returns a new presenter and calls each of the five providers once, so two
        // get() calls make ten provider calls.
        return instance;
    }
}
