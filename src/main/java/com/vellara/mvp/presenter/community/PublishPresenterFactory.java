/*
 * Dagger factory for PublishPresenter that uses constructor plus field injection. get() builds the
 * presenter from the QiniuModel and QiniuView providers. It then passes the error handler, the f_2
 * value and the Application to PublishPresenterMembersInjector, which assigns them to the
 * rxErrorHandler, appManager and application fields. create forwards all five providers to the
 * constructor.
 */
package com.vellara.mvp.presenter.community;

import android.app.Application;

import app.community.contract.QiniuModel;
import app.community.contract.QiniuView;

import com.jess.arms.d.f_2;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PublishPresenterFactory implements Factory<PublishPresenter> {
    private final Provider<QiniuModel> modelProvider;
    private final Provider<QiniuView> viewProvider;
    /**
     * These three providers serve field injection only; the constructor takes just the model and
     * view.
     */
    private final Provider<RxErrorHandler> rxErrorHandlerProvider;
    private final Provider<f_2> appManagerProvider;
    private final Provider<Application> applicationProvider;

    public PublishPresenterFactory(Provider<QiniuModel> modelProvider, Provider<QiniuView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<f_2> appManagerProvider, Provider<Application> applicationProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.rxErrorHandlerProvider = rxErrorHandlerProvider;
        this.appManagerProvider = appManagerProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public PublishPresenter get() {
        // The fields are unset during construction and are filled only by the three calls below,
        // so the constructor cannot use them.
        PublishPresenter result = new PublishPresenter(modelProvider.get(), viewProvider.get());
        PublishPresenterMembersInjector.injectErrorHandler(result, rxErrorHandlerProvider.get());
        PublishPresenterMembersInjector.injectAppManager(result, appManagerProvider.get());
        PublishPresenterMembersInjector.injectApplication(result, applicationProvider.get());
        return result;
    }

    public static PublishPresenterFactory create(Provider<QiniuModel> modelProvider, Provider<QiniuView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<f_2> appManagerProvider,
                                                 Provider<Application> applicationProvider) {
        return new PublishPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, appManagerProvider, applicationProvider);
    }
}
