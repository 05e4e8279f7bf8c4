/*
 * Dagger factory for MyMessagePresenter that combines constructor injection with field injection.
 * get() first builds the presenter from the CommunityModel and CommunityView providers. It then
 * passes the error handler, the f_2 value and the Application to
 * MyMessagePresenterMembersInjector, which writes them into the presenter's fields. create is a
 * static wrapper around the constructor that keeps all five providers.
 */
package com.vellara.mvp.presenter.community;

import android.app.Application;

import app.community.contract.CommunityModel;
import app.community.contract.CommunityView;

import com.jess.arms.d.f_2;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MyMessagePresenterFactory implements Factory<MyMessagePresenter> {
    private final Provider<CommunityModel> modelProvider;
    private final Provider<CommunityView> viewProvider;
    /**
     * These three providers serve field injection only and are never passed to the constructor.
     */
    private final Provider<RxErrorHandler> rxErrorHandlerProvider;
    private final Provider<f_2> appManagerProvider;
    private final Provider<Application> applicationProvider;

    public MyMessagePresenterFactory(Provider<CommunityModel> modelProvider, Provider<CommunityView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<f_2> appManagerProvider, Provider<Application> applicationProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.rxErrorHandlerProvider = rxErrorHandlerProvider;
        this.appManagerProvider = appManagerProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public MyMessagePresenter get() {
        // The three fields are still unset here, so the constructor cannot rely on them; the
        // injector calls below fill them before the instance leaves get().
        MyMessagePresenter result = new MyMessagePresenter(modelProvider.get(), viewProvider.get());
        MyMessagePresenterMembersInjector.injectErrorHandler(result, rxErrorHandlerProvider.get());
        // injectAppManager stores this value in the presenter's imageLoader field.
        MyMessagePresenterMembersInjector.injectAppManager(result, appManagerProvider.get());
        MyMessagePresenterMembersInjector.injectApplication(result, applicationProvider.get());
        return result;
    }

    public static MyMessagePresenterFactory create(Provider<CommunityModel> modelProvider, Provider<CommunityView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<f_2> appManagerProvider,
                                                   Provider<Application> applicationProvider) {
        return new MyMessagePresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, appManagerProvider, applicationProvider);
    }
}
