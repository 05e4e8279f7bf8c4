package com.vellara.mvp.presenter.match;

import android.app.Application;

import app.settings.ShareModel;
import app.settings.ShareView;

import dagger.internal.Factory;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MatchAdvanceAgendaPresenterFactory implements Factory<MatchAdvanceAgendaPresenter> {
    /**
     * Each provider is queried on every get() call, so scoping depends on the providers
     * themselves.
     */
    private final e.a.a<ShareModel> modelProvider;

    private final e.a.a<ShareView> viewProvider;

    private final e.a.a<RxErrorHandler> rxErrorHandlerProvider;

    private final e.a.a<com.jess.arms.d.f_2> appManagerProvider;

    private final e.a.a<Application> applicationProvider;

    /**
     * Stores the providers without calling them, so nothing is resolved until get().
     */
    public MatchAdvanceAgendaPresenterFactory(
            e.a.a<ShareModel> modelProvider,
            e.a.a<ShareView> viewProvider,
            e.a.a<RxErrorHandler> rxErrorHandlerProvider,
            e.a.a<com.jess.arms.d.f_2> appManagerProvider,
            e.a.a<Application> applicationProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.rxErrorHandlerProvider = rxErrorHandlerProvider;
        this.appManagerProvider = appManagerProvider;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Static creation entry point; it takes the same five providers in the same order as the
     * constructor.
     */
    public static MatchAdvanceAgendaPresenterFactory create(
            e.a.a<ShareModel> modelProvider,
            e.a.a<ShareView> viewProvider,
            e.a.a<RxErrorHandler> rxErrorHandlerProvider,
            e.a.a<com.jess.arms.d.f_2> appManagerProvider,
            e.a.a<Application> applicationProvider) {
        return new MatchAdvanceAgendaPresenterFactory(
                modelProvider, viewProvider, rxErrorHandlerProvider, appManagerProvider, applicationProvider);
    }

    /**
     * Each call builds a new presenter; this factory does no caching.
     */
    @Override
    public MatchAdvanceAgendaPresenter get() {
        MatchAdvanceAgendaPresenter instance =
                new MatchAdvanceAgendaPresenter(modelProvider.get(), viewProvider.get());
        // Field injection must follow construction; the fields are set one by one, in this order.
        MatchAdvanceAgendaPresenterInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
        MatchAdvanceAgendaPresenterInjector.injectAppManager(instance, appManagerProvider.get());
        MatchAdvanceAgendaPresenterInjector.injectApplication(instance, applicationProvider.get());
        // All three fields are set before the instance is returned.
        return instance;
    }
}
