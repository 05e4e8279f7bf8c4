/*
 * Dagger factory for PostFeedsPresenter: get() asks the FeedModel and FeedView providers for
 * values and passes them to the constructor. create is a static route to that constructor.
 */
package com.vellara.mvp.presenter.community;

import app.community.contract.FeedModel;
import app.community.contract.FeedView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostFeedsPresenterFactory implements Factory<PostFeedsPresenter> {
    private final Provider<FeedModel> modelProvider;
    private final Provider<FeedView> viewProvider;

    public PostFeedsPresenterFactory(Provider<FeedModel> modelProvider, Provider<FeedView> viewProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public PostFeedsPresenter get() {
        // The presenter is returned with userId and feedType at their defaults of 0.
        return new PostFeedsPresenter(modelProvider.get(), viewProvider.get());
    }

    public static PostFeedsPresenterFactory create(Provider<FeedModel> modelProvider, Provider<FeedView> viewProvider) {
        return new PostFeedsPresenterFactory(modelProvider, viewProvider);
    }
}
