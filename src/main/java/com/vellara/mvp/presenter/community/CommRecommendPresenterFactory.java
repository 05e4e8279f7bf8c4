/*
 * Dagger factory for CommRecommendPresenter: each get() call asks the TopicModel2 provider and
 * then the RecommendUserView provider for a value and passes both to the presenter's constructor.
 * create is a static shortcut to the constructor.
 */
package com.vellara.mvp.presenter.community;

import app.community.contract.RecommendUserView;
import app.community.contract.TopicModel2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommRecommendPresenterFactory implements Factory<CommRecommendPresenter> {
    private final Provider<TopicModel2> modelProvider;
    private final Provider<RecommendUserView> viewProvider;

    public CommRecommendPresenterFactory(Provider<TopicModel2> modelProvider, Provider<RecommendUserView> viewProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public CommRecommendPresenter get() {
        // No field injection follows construction, so the presenter receives only these two
        // values.
        return new CommRecommendPresenter(modelProvider.get(), viewProvider.get());
    }

    public static CommRecommendPresenterFactory create(Provider<TopicModel2> modelProvider, Provider<RecommendUserView> viewProvider) {
        return new CommRecommendPresenterFactory(modelProvider, viewProvider);
    }
}
