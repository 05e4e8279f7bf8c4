/*
 * Wires an EsportsHomeModel and a VideoPlayerView into EsportVideoPresenter through the class
 * below. The static create() only calls the constructor, and both merely store the providers, so
 * nothing is resolved until a presenter is requested. Each request reads each provider once.
 */
package com.vellara.mvp.presenter.esport;

import app.esports.contract.EsportsHomeModel;
import app.esports.contract.VideoPlayerView;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new EsportVideoPresenter per get() from an EsportsHomeModel and VideoPlayerView; no
 * field injection follows.
 */
public final class EsportVideoPresenter_Factory implements Factory<EsportVideoPresenter> {
    private final Provider<EsportsHomeModel> modelProvider;
    private final Provider<VideoPlayerView> viewProvider;

    public EsportVideoPresenter_Factory(
            Provider<EsportsHomeModel> modelProvider, Provider<VideoPlayerView> viewProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
    }

    public static EsportVideoPresenter_Factory create(
            Provider<EsportsHomeModel> modelProvider, Provider<VideoPlayerView> viewProvider) {
        return new EsportVideoPresenter_Factory(modelProvider, viewProvider);
    }

    @Override
    public EsportVideoPresenter get() {
        // No presenter is cached here, so repeated calls give distinct presenters.
        return new EsportVideoPresenter(modelProvider.get(), viewProvider.get());
    }
}
