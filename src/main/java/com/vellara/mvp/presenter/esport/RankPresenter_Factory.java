/*
 * Creates RankPresenter objects from a TagListModel and a TagListView. The providers are stored
 * untouched and read once each per get(), and the two values go straight to the presenter's
 * constructor with nothing injected afterwards.
 */
package com.vellara.mvp.presenter.esport;

import app.esports.contract.TagListModel;
import app.esports.contract.TagListView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RankPresenter_Factory implements Factory<RankPresenter> {
    private final Provider<TagListModel> modelProvider;
    private final Provider<TagListView> viewProvider;

    public RankPresenter_Factory(Provider<TagListModel> modelProvider, Provider<TagListView> viewProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
    }

    public static RankPresenter_Factory create(
            Provider<TagListModel> modelProvider, Provider<TagListView> viewProvider) {
        return new RankPresenter_Factory(modelProvider, viewProvider);
    }

    @Override
    public RankPresenter get() {
        // Every call builds a new presenter, with the model read before the view.
        return new RankPresenter(modelProvider.get(), viewProvider.get());
    }
}
