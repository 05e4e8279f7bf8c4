/*
 * Creates EsportVideoDataPresenter objects by taking a MatchModel and a MatchView from the stored
 * providers on every get(). The static create() is only a shorthand for the constructor, and
 * neither one reads the providers.
 */
package com.vellara.mvp.presenter.esport;

import app.esports.contract.MatchModel;
import app.esports.contract.MatchView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EsportVideoDataPresenter_Factory implements Factory<EsportVideoDataPresenter> {
    private final Provider<MatchModel> modelProvider;
    private final Provider<MatchView> viewProvider;

    public EsportVideoDataPresenter_Factory(Provider<MatchModel> modelProvider, Provider<MatchView> viewProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
    }

    public static EsportVideoDataPresenter_Factory create(
            Provider<MatchModel> modelProvider, Provider<MatchView> viewProvider) {
        return new EsportVideoDataPresenter_Factory(modelProvider, viewProvider);
    }

    @Override
    public EsportVideoDataPresenter get() {
        // No fields are set after construction, so the presenter gets all its dependencies through
        // its constructor.
        return new EsportVideoDataPresenter(modelProvider.get(), viewProvider.get());
    }
}
