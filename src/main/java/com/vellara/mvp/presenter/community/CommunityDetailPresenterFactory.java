package com.vellara.mvp.presenter.community;

import app.community.contract.TopicDetailModel;
import app.community.contract.TopicDetailView;

import dagger.internal.b_2;

import e.a.a;

/**
 * Builds a new CommunityDetailPresenter on every get; nothing is cached between calls.
 */
public final class CommunityDetailPresenterFactory implements b_2<CommunityDetailPresenter> {
    private final a<TopicDetailModel> modelProvider;
    private final a<TopicDetailView> viewProvider;

    public CommunityDetailPresenterFactory(a<TopicDetailModel> modelProvider, a<TopicDetailView> viewProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public CommunityDetailPresenter get() {
        return new CommunityDetailPresenter(modelProvider.get(), viewProvider.get());
    }

    public static CommunityDetailPresenterFactory create(a<TopicDetailModel> modelProvider, a<TopicDetailView> viewProvider) {
        return new CommunityDetailPresenterFactory(modelProvider, viewProvider);
    }
}
