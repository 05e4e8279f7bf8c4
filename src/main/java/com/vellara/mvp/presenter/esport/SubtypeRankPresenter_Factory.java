/*
 * Supplies SubtypeRankPresenter objects. The RankModel2 and RankView providers are kept as given
 * by create() or the constructor, and on each get() one value from each is passed to a new
 * presenter, with no member injection following.
 */
package com.vellara.mvp.presenter.esport;

import app.esports.contract.RankModel2;
import app.esports.contract.RankView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubtypeRankPresenter_Factory implements Factory<SubtypeRankPresenter> {
    private final Provider<RankModel2> modelProvider;
    private final Provider<RankView> viewProvider;

    public SubtypeRankPresenter_Factory(Provider<RankModel2> modelProvider, Provider<RankView> viewProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
    }

    public static SubtypeRankPresenter_Factory create(
            Provider<RankModel2> modelProvider, Provider<RankView> viewProvider) {
        return new SubtypeRankPresenter_Factory(modelProvider, viewProvider);
    }

    @Override
    public SubtypeRankPresenter get() {
        // The model provider is read first and the view provider second, once each per call.
        return new SubtypeRankPresenter(modelProvider.get(), viewProvider.get());
    }
}
