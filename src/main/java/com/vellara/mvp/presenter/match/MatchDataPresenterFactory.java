package com.vellara.mvp.presenter.match;

import android.app.Application;

import app.settings.NoticeModel2;
import app.settings.NoticeView;

import dagger.internal.Factory;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MatchDataPresenterFactory implements Factory<MatchDataPresenter> {
    /**
     * Resolved on each get() call.
     */
    private final e.a.a<NoticeModel2> modelProvider;

    private final e.a.a<NoticeView> viewProvider;

    private final e.a.a<RxErrorHandler> rxErrorHandlerProvider;

    private final e.a.a<com.jess.arms.d.f_2> appManagerProvider;

    private final e.a.a<Application> applicationProvider;

    /**
     * Stores the providers only.
     */
    public MatchDataPresenterFactory(
            e.a.a<NoticeModel2> modelProvider,
            e.a.a<NoticeView> viewProvider,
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
    public static MatchDataPresenterFactory create(
            e.a.a<NoticeModel2> modelProvider,
            e.a.a<NoticeView> viewProvider,
            e.a.a<RxErrorHandler> rxErrorHandlerProvider,
            e.a.a<com.jess.arms.d.f_2> appManagerProvider,
            e.a.a<Application> applicationProvider) {
        return new MatchDataPresenterFactory(
                modelProvider, viewProvider, rxErrorHandlerProvider, appManagerProvider, applicationProvider);
    }

    /**
     * Returns a new instance each time.
     */
    @Override
    public MatchDataPresenter get() {
        MatchDataPresenter instance =
                new MatchDataPresenter(modelProvider.get(), viewProvider.get());
        // Runs after construction, so these fields are null inside the constructor.
        MatchDataPresenterInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
        MatchDataPresenterInjector.injectAppManager(instance, appManagerProvider.get());
        MatchDataPresenterInjector.injectApplication(instance, applicationProvider.get());
        // All three fields are populated at this point.
        return instance;
    }
}
