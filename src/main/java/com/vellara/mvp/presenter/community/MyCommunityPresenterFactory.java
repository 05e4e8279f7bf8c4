/*
 * Dagger factory for MyCommunityPresenter that pairs a ReviewModel with a ReviewListView: get()
 * pulls one of each from its providers and builds the presenter. create is a static alias for the
 * constructor.
 */
package com.vellara.mvp.presenter.community;

import app.community.contract.ReviewListView;
import app.community.contract.ReviewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyCommunityPresenterFactory implements Factory<MyCommunityPresenter> {
    private final Provider<ReviewModel> modelProvider;
    private final Provider<ReviewListView> viewProvider;

    public MyCommunityPresenterFactory(Provider<ReviewModel> modelProvider, Provider<ReviewListView> viewProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public MyCommunityPresenter get() {
        // Java evaluates arguments left to right, so the model is fetched before the view, in the
        // constructor's parameter order.
        return new MyCommunityPresenter(modelProvider.get(), viewProvider.get());
    }

    public static MyCommunityPresenterFactory create(Provider<ReviewModel> modelProvider, Provider<ReviewListView> viewProvider) {
        return new MyCommunityPresenterFactory(modelProvider, viewProvider);
    }
}
