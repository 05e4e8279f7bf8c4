package com.vellara.mvp.presenter.match;

import android.app.Application;

import app.settings.BlacklistModel;
import app.settings.BlacklistView;

import dagger.internal.Factory;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MatchInfoPresenterFactory implements Factory<MatchInfoPresenter> {
    /**
     * Resolved on each get() call.
     */
    private final e.a.a<BlacklistModel> modelProvider;

    private final e.a.a<BlacklistView> viewProvider;

    private final e.a.a<RxErrorHandler> rxErrorHandlerProvider;

    private final e.a.a<com.jess.arms.d.f_2> appManagerProvider;

    private final e.a.a<Application> applicationProvider;

    /**
     * Stores the providers only.
     */
    public MatchInfoPresenterFactory(
            e.a.a<BlacklistModel> modelProvider,
            e.a.a<BlacklistView> viewProvider,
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
     * Static creation entry point, with parameters in constructor order.
     */
    public static MatchInfoPresenterFactory create(
            e.a.a<BlacklistModel> modelProvider,
            e.a.a<BlacklistView> viewProvider,
            e.a.a<RxErrorHandler> rxErrorHandlerProvider,
            e.a.a<com.jess.arms.d.f_2> appManagerProvider,
            e.a.a<Application> applicationProvider) {
        return new MatchInfoPresenterFactory(
                modelProvider, viewProvider, rxErrorHandlerProvider, appManagerProvider, applicationProvider);
    }

    /**
     * Returns a new instance on each call.
     */
    @Override
    public MatchInfoPresenter get() {
        MatchInfoPresenter instance =
                new MatchInfoPresenter(modelProvider.get(), viewProvider.get());
        // Runs after construction, so these fields are null inside the constructor.
        MatchInfoPresenterInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
        MatchInfoPresenterInjector.injectAppManager(instance, appManagerProvider.get());
        MatchInfoPresenterInjector.injectApplication(instance, applicationProvider.get());
        // All three fields are populated at this point.
        return instance;
    }
}
