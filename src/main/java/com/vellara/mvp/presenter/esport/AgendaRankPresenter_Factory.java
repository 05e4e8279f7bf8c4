/*
 * Supplies AgendaRankPresenter instances. It holds providers for an EsportsModel and an
 * EsportsView, leaves them unread until get(), and then passes one value from each straight into a
 * new presenter. No members are injected after construction.
 */
package com.vellara.mvp.presenter.esport;

import app.esports.contract.EsportsModel;
import app.esports.contract.EsportsView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AgendaRankPresenter_Factory implements Factory<AgendaRankPresenter> {
    private final Provider<EsportsModel> modelProvider;
    private final Provider<EsportsView> viewProvider;

    public AgendaRankPresenter_Factory(Provider<EsportsModel> modelProvider, Provider<EsportsView> viewProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
    }

    public static AgendaRankPresenter_Factory create(
            Provider<EsportsModel> modelProvider, Provider<EsportsView> viewProvider) {
        return new AgendaRankPresenter_Factory(modelProvider, viewProvider);
    }

    @Override
    public AgendaRankPresenter get() {
        // The model provider is read before the view provider, because Java evaluates arguments
        // from left to right.
        return new AgendaRankPresenter(modelProvider.get(), viewProvider.get());
    }
}
