/*
 * Makes AgendaPresenter objects for dependency injection. It keeps providers for an
 * EsportsTagModel and an EsportsTagView, and on each get() it pulls one of each and passes them to
 * the constructor, with no field injection afterwards.
 */
package com.vellara.mvp.presenter.esport;

import app.esports.contract.EsportsTagModel;
import app.esports.contract.EsportsTagView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AgendaPresenter_Factory implements Factory<AgendaPresenter> {
    private final Provider<EsportsTagModel> modelProvider;
    private final Provider<EsportsTagView> viewProvider;

    public AgendaPresenter_Factory(Provider<EsportsTagModel> modelProvider, Provider<EsportsTagView> viewProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
    }

    public static AgendaPresenter_Factory create(
            Provider<EsportsTagModel> modelProvider, Provider<EsportsTagView> viewProvider) {
        return new AgendaPresenter_Factory(modelProvider, viewProvider);
    }

    @Override
    public AgendaPresenter get() {
        // Each call constructs a fresh presenter. Whether two presenters share a model or view
        // depends only on what the providers hand back.
        return new AgendaPresenter(modelProvider.get(), viewProvider.get());
    }
}
