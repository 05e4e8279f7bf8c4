package com.vellara.mvp.presenter.community;

import android.app.Application;

import app.community.contract.CommunityModel;
import app.community.contract.CommunityView;

import com.jess.arms.d.f_2;

import dagger.internal.b_2;

import e.a.a;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds MyMessagePresenter and then fills three fields through its members injector.
 */
public final class MyMessagePresenterFactory implements b_2<MyMessagePresenter> {
    private final a<CommunityModel> modelProvider;
    private final a<CommunityView> viewProvider;
    private final a<RxErrorHandler> rxErrorHandlerProvider;
    private final a<f_2> appManagerProvider;
    private final a<Application> applicationProvider;

    public MyMessagePresenterFactory(a<CommunityModel> modelProvider, a<CommunityView> viewProvider, a<RxErrorHandler> rxErrorHandlerProvider, a<f_2> appManagerProvider, a<Application> applicationProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.rxErrorHandlerProvider = rxErrorHandlerProvider;
        this.appManagerProvider = appManagerProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public MyMessagePresenter get() {
        // Constructor runs first, so the injected fields are still unset while it executes.
        MyMessagePresenter result = new MyMessagePresenter(modelProvider.get(), viewProvider.get());
        // Each provider is queried once per get, so every presenter gets whatever instance the
        // provider returns at that moment.
        MyMessagePresenterMembersInjector.injectErrorHandler(result, rxErrorHandlerProvider.get());
        MyMessagePresenterMembersInjector.injectAppManager(result, appManagerProvider.get());
        MyMessagePresenterMembersInjector.injectApplication(result, applicationProvider.get());
        return result;
    }

    /**
     * Static entry point that only wraps the five providers; no provider is called until get.
     */
    public static MyMessagePresenterFactory create(a<CommunityModel> modelProvider, a<CommunityView> viewProvider, a<RxErrorHandler> rxErrorHandlerProvider, a<f_2> appManagerProvider,
                                                   a<Application> applicationProvider) {
        return new MyMessagePresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, appManagerProvider, applicationProvider);
    }
}
