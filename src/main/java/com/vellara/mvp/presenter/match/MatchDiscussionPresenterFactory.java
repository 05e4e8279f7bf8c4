/*
 * Dagger factory building MatchDiscussionPresenter. get() calls the constructor with the model and
 * view providers. It then writes the RxErrorHandler, appManager and Application through
 * MatchDiscussionPresenterInjector. Because that writing follows construction, the three fields
 * are null until get() returns.
 */
package com.vellara.mvp.presenter.match;

import android.app.Application;

import app.settings.FollowModel2;
import app.settings.FollowView;

import dagger.internal.Factory;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MatchDiscussionPresenterFactory implements Factory<MatchDiscussionPresenter> {
    /**
     * Asked again on every get() call, since the factory itself caches nothing.
     */
    private final javax.inject.Provider<FollowModel2> modelProvider;

    private final javax.inject.Provider<FollowView> viewProvider;

    private final javax.inject.Provider<RxErrorHandler> rxErrorHandlerProvider;

    private final javax.inject.Provider<com.jess.arms.d.f_2> appManagerProvider;

    private final javax.inject.Provider<Application> applicationProvider;

    /**
     * Stores the providers without resolving any; resolution happens in get().
     */
    public MatchDiscussionPresenterFactory(
            javax.inject.Provider<FollowModel2> modelProvider,
            javax.inject.Provider<FollowView> viewProvider,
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
     * Static entry point equal to the constructor, taking the same five providers in the same
     * order.
     */
    public static MatchDiscussionPresenterFactory create(
            javax.inject.Provider<FollowModel2> modelProvider,
            javax.inject.Provider<FollowView> viewProvider,
            javax.inject.Provider<RxErrorHandler> rxErrorHandlerProvider,
            javax.inject.Provider<com.jess.arms.d.f_2> appManagerProvider,
            javax.inject.Provider<Application> applicationProvider) {
        return new MatchDiscussionPresenterFactory(
                modelProvider, viewProvider, rxErrorHandlerProvider, appManagerProvider, applicationProvider);
    }

    @Override
    public MatchDiscussionPresenter get() {
        // Only model and view can be passed in, because the constructor takes two arguments; the
        // remaining dependencies go into fields next.
        MatchDiscussionPresenter instance =
                new MatchDiscussionPresenter(modelProvider.get(), viewProvider.get());
        MatchDiscussionPresenterInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
        MatchDiscussionPresenterInjector.injectAppManager(instance, appManagerProvider.get());
        MatchDiscussionPresenterInjector.injectApplication(instance, applicationProvider.get());
        // A fresh presenter per call, with one call to each of the five providers, so two get()
        // calls make ten provider calls.
        return instance;
    }
}
