/*
 * Dagger factory that builds a ChessHomePresenter from a banner model and a banner view taken from
 * two providers. create is the static entry point, and it only wraps the providers. Each get call
 * asks both providers again and returns a new presenter.
 */
package com.vellara.mvp.presenter.chess;

import app.home.contract.MainBannerModel;
import app.home.contract.MainBannerView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChessHomePresenterFactory implements Factory<ChessHomePresenter> {
    private final Provider<MainBannerModel> modelProvider;
    private final Provider<MainBannerView> viewProvider;

    public ChessHomePresenterFactory(Provider<MainBannerModel> modelProvider, Provider<MainBannerView> viewProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
    }

    public static ChessHomePresenterFactory create(Provider<MainBannerModel> modelProvider, Provider<MainBannerView> viewProvider) {
        return new ChessHomePresenterFactory(modelProvider, viewProvider);
    }

    @Override
    public ChessHomePresenter get() {
        // The model is fetched before the view, and no presenter instance is kept here.
        return new ChessHomePresenter(modelProvider.get(), viewProvider.get());
    }
}
