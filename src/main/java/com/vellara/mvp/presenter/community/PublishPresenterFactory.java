package com.vellara.mvp.presenter.community;

import android.app.Application;

import app.community.contract.QiniuModel;
import app.community.contract.QiniuView;

import com.jess.arms.d.f_2;

import dagger.internal.b_2;

import e.a.a;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds PublishPresenter and then fills its error handler, app manager and application fields.
 */
public final class PublishPresenterFactory implements b_2<PublishPresenter> {
    private final a<QiniuModel> modelProvider;
    private final a<QiniuView> viewProvider;
    private final a<RxErrorHandler> rxErrorHandlerProvider;
    private final a<f_2> appManagerProvider;
    private final a<Application> applicationProvider;

    public PublishPresenterFactory(a<QiniuModel> modelProvider, a<QiniuView> viewProvider, a<RxErrorHandler> rxErrorHandlerProvider, a<f_2> appManagerProvider, a<Application> applicationProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.rxErrorHandlerProvider = rxErrorHandlerProvider;
        this.appManagerProvider = appManagerProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public PublishPresenter get() {
        // Constructor runs before injection, so those three fields are null during it.
        PublishPresenter result = new PublishPresenter(modelProvider.get(), viewProvider.get());
        // Each provider is queried once per get, so each presenter receives what the provider
        // returns at that time.
        PublishPresenterMembersInjector.injectErrorHandler(result, rxErrorHandlerProvider.get());
        PublishPresenterMembersInjector.injectAppManager(result, appManagerProvider.get());
        PublishPresenterMembersInjector.injectApplication(result, applicationProvider.get());
        return result;
    }

    /**
     * Static entry point that only wraps the five providers; no provider is called until get.
     */
    public static PublishPresenterFactory create(a<QiniuModel> modelProvider, a<QiniuView> viewProvider, a<RxErrorHandler> rxErrorHandlerProvider, a<f_2> appManagerProvider,
                                                 a<Application> applicationProvider) {
        return new PublishPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, appManagerProvider, applicationProvider);
    }
}
