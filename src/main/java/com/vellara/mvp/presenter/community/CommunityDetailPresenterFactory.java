/*
 * Dagger factory for CommunityDetailPresenter: get() asks the TopicDetailModel and TopicDetailView
 * providers for values at call time and hands them to the constructor. create only wraps the
 * constructor.
 */
package com.vellara.mvp.presenter.community;

import app.community.contract.TopicDetailModel;
import app.community.contract.TopicDetailView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommunityDetailPresenterFactory implements Factory<CommunityDetailPresenter> {
    private final Provider<TopicDetailModel> modelProvider;
    private final Provider<TopicDetailView> viewProvider;

    public CommunityDetailPresenterFactory(Provider<TopicDetailModel> modelProvider, Provider<TopicDetailView> viewProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public CommunityDetailPresenter get() {
        // The providers are queried on every call rather than once in the constructor, so each
        // get() uses whatever they return at that moment.
        return new CommunityDetailPresenter(modelProvider.get(), viewProvider.get());
    }

    public static CommunityDetailPresenterFactory create(Provider<TopicDetailModel> modelProvider, Provider<TopicDetailView> viewProvider) {
        return new CommunityDetailPresenterFactory(modelProvider, viewProvider);
    }
}
