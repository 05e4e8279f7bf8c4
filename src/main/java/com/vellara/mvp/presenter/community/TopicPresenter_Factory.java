/*
 * Produces TopicPresenter objects for dependency injection. Every get() builds a new presenter
 * from a SearchModel2 and a SearchView, then hands the error handler, the f_2 value and the
 * Application, each taken from its provider, to TopicPresenterMembersInjector. The providers are
 * stored untouched by both the constructor and create(), so nothing is resolved until a presenter
 * is actually requested.
 */
package com.vellara.mvp.presenter.community;

import android.app.Application;

import app.community.contract.SearchModel2;
import app.community.contract.SearchView;

import com.jess.arms.d.f_2;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TopicPresenter_Factory implements Factory<TopicPresenter> {
    private final Provider<SearchModel2> modelProvider;
    private final Provider<SearchView> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<f_2> appManagerProvider;
    private final Provider<Application> applicationProvider;

    public TopicPresenter_Factory(
            Provider<SearchModel2> modelProvider,
            Provider<SearchView> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<f_2> appManagerProvider,
            Provider<Application> applicationProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.appManagerProvider = appManagerProvider;
        this.applicationProvider = applicationProvider;
    }

    public static TopicPresenter_Factory create(
            Provider<SearchModel2> modelProvider,
            Provider<SearchView> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<f_2> appManagerProvider,
            Provider<Application> applicationProvider) {
        return new TopicPresenter_Factory(
                modelProvider, viewProvider, errorHandlerProvider, appManagerProvider, applicationProvider);
    }

    @Override
    public TopicPresenter get() {
        // Only the model and view go to the constructor, so the three later values are absent
        // while TopicPresenter is being constructed.
        TopicPresenter instance = new TopicPresenter(modelProvider.get(), viewProvider.get());
        // The three injector calls run in a fixed order, and each one reads its provider exactly
        // once per get().
        TopicPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        TopicPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
        TopicPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
        return instance;
    }
}
