package com.vellara.mvp.presenter.community;

import app.community.contract.ReviewListView;
import app.community.contract.ReviewModel;

import dagger.internal.b_2;

import e.a.a;

/**
 * Builds a new MyCommunityPresenter on every get; only model and view are passed, with no field
 * injection.
 */
public final class MyCommunityPresenterFactory implements b_2<MyCommunityPresenter> {
    private final a<ReviewModel> modelProvider;
    private final a<ReviewListView> viewProvider;

    public MyCommunityPresenterFactory(a<ReviewModel> modelProvider, a<ReviewListView> viewProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public MyCommunityPresenter get() {
        return new MyCommunityPresenter(modelProvider.get(), viewProvider.get());
    }

    public static MyCommunityPresenterFactory create(a<ReviewModel> modelProvider, a<ReviewListView> viewProvider) {
        return new MyCommunityPresenterFactory(modelProvider, viewProvider);
    }
}
