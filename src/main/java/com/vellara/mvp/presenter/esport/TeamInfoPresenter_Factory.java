/*
 * Makes TeamInfoPresenter objects for dependency injection. It stores providers for a TeamModel
 * and a TeamView and reads each of them once inside get() to construct a new presenter, with no
 * fields set afterwards.
 */
package com.vellara.mvp.presenter.esport;

import app.esports.contract.TeamModel;
import app.esports.contract.TeamView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeamInfoPresenter_Factory implements Factory<TeamInfoPresenter> {
    private final Provider<TeamModel> modelProvider;
    private final Provider<TeamView> viewProvider;

    public TeamInfoPresenter_Factory(Provider<TeamModel> modelProvider, Provider<TeamView> viewProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
    }

    public static TeamInfoPresenter_Factory create(
            Provider<TeamModel> modelProvider, Provider<TeamView> viewProvider) {
        return new TeamInfoPresenter_Factory(modelProvider, viewProvider);
    }

    @Override
    public TeamInfoPresenter get() {
        // Nothing is cached, so each call hands back a distinct presenter.
        return new TeamInfoPresenter(modelProvider.get(), viewProvider.get());
    }
}
