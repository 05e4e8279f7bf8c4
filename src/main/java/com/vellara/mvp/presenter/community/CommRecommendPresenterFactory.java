package com.vellara.mvp.presenter.community;

import app.community.contract.RecommendUserView;
import app.community.contract.TopicModel2;

import dagger.internal.b_2;

import e.a.a;

/**
 * Builds a new CommRecommendPresenter on every get, taking a fresh model and view from the
 * providers each time.
 */
public final class CommRecommendPresenterFactory implements b_2<CommRecommendPresenter> {
    private final a<TopicModel2> modelProvider;
    private final a<RecommendUserView> viewProvider;

    public CommRecommendPresenterFactory(a<TopicModel2> modelProvider, a<RecommendUserView> viewProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public CommRecommendPresenter get() {
        return new CommRecommendPresenter(modelProvider.get(), viewProvider.get());
    }

    public static CommRecommendPresenterFactory create(a<TopicModel2> modelProvider, a<RecommendUserView> viewProvider) {
        return new CommRecommendPresenterFactory(modelProvider, viewProvider);
    }
}
