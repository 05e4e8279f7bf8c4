/*
 * Turns a VideoModel provider and a VideoListView provider into EsportVideoInfoPresenter objects.
 * Both create() and the constructor just store the providers, and each get() reads both once and
 * constructs a new presenter from them.
 */
package com.vellara.mvp.presenter.esport;

import app.esports.contract.VideoListView;
import app.esports.contract.VideoModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EsportVideoInfoPresenter_Factory implements Factory<EsportVideoInfoPresenter> {
    private final Provider<VideoModel> modelProvider;
    private final Provider<VideoListView> viewProvider;

    public EsportVideoInfoPresenter_Factory(
            Provider<VideoModel> modelProvider, Provider<VideoListView> viewProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
    }

    public static EsportVideoInfoPresenter_Factory create(
            Provider<VideoModel> modelProvider, Provider<VideoListView> viewProvider) {
        return new EsportVideoInfoPresenter_Factory(modelProvider, viewProvider);
    }

    @Override
    public EsportVideoInfoPresenter get() {
        // Arguments are evaluated left to right, so the model is obtained before the view.
        return new EsportVideoInfoPresenter(modelProvider.get(), viewProvider.get());
    }
}
