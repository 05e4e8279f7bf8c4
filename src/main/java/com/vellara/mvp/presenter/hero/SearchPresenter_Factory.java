/*
 * Creates SearchPresenter objects from a HeroBaseModel and a HeroRecommendView. It keeps their
 * providers as given and reads each once per get() to construct a new presenter, with no member
 * injection after construction.
 */
package com.vellara.mvp.presenter.hero;

import app.hero.contract.HeroBaseModel;
import app.hero.contract.HeroRecommendView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchPresenter_Factory implements Factory<SearchPresenter> {
    private final Provider<HeroBaseModel> modelProvider;
    private final Provider<HeroRecommendView> viewProvider;

    public SearchPresenter_Factory(
            Provider<HeroBaseModel> modelProvider, Provider<HeroRecommendView> viewProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
    }

    public static SearchPresenter_Factory create(
            Provider<HeroBaseModel> modelProvider, Provider<HeroRecommendView> viewProvider) {
        return new SearchPresenter_Factory(modelProvider, viewProvider);
    }

    @Override
    public SearchPresenter get() {
        // A fresh presenter is returned on every call, with the model obtained before the view.
        return new SearchPresenter(modelProvider.get(), viewProvider.get());
    }
}
