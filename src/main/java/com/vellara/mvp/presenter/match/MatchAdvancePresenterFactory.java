package com.vellara.mvp.presenter.match;

import android.app.Application;

import app.settings.FeedbackModel2;
import app.settings.FeedbackView;

import dagger.internal.Factory;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger factory that produces MatchAdvancePresenter instances. get() builds the presenter from
 * the model and view providers. It then assigns the RxErrorHandler, appManager and Application
 * fields through MatchAdvancePresenterInjector, in that order. Since these three are set after the
 * constructor, they stay null until get() returns.
 */
public final class MatchAdvancePresenterFactory implements Factory<MatchAdvancePresenter> {
    /**
     * Queried afresh on each get() call; the factory itself caches nothing.
     */
    private final javax.inject.Provider<FeedbackModel2> modelProvider;

    private final javax.inject.Provider<FeedbackView> viewProvider;

    private final javax.inject.Provider<RxErrorHandler> rxErrorHandlerProvider;

    private final javax.inject.Provider<com.jess.arms.d.f_2> appManagerProvider;

    private final javax.inject.Provider<Application> applicationProvider;

    /**
     * Stores the five providers without calling them; resolution waits until get().
     */
    public MatchAdvancePresenterFactory(
            javax.inject.Provider<FeedbackModel2> modelProvider,
            javax.inject.Provider<FeedbackView> viewProvider,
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
     * Static equivalent of the constructor with an identical parameter list and order.
     */
    public static MatchAdvancePresenterFactory create(
            javax.inject.Provider<FeedbackModel2> modelProvider,
            javax.inject.Provider<FeedbackView> viewProvider,
            javax.inject.Provider<RxErrorHandler> rxErrorHandlerProvider,
            javax.inject.Provider<com.jess.arms.d.f_2> appManagerProvider,
            javax.inject.Provider<Application> applicationProvider) {
        return new MatchAdvancePresenterFactory(
                modelProvider, viewProvider, rxErrorHandlerProvider, appManagerProvider, applicationProvider);
    }

    @Override
    public MatchAdvancePresenter get() {
        // The presenter constructor accepts just model and view; the remaining dependencies must
        // be written into fields after it returns.
        MatchAdvancePresenter instance =
                new MatchAdvancePresenter(modelProvider.get(), viewProvider.get());
        MatchAdvancePresenterInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
        MatchAdvancePresenterInjector.injectAppManager(instance, appManagerProvider.get());
        MatchAdvancePresenterInjector.injectApplication(instance, applicationProvider.get());
        // Each call yields a new presenter and calls all five providers once, so three get() calls
        // make fifteen provider calls.
        return instance;
    }
}
