/*
 * Dagger Factory for LikeYouPresenter, which needs only a model and a view. Every get() constructs
 * a new presenter from the two providers' current values. There is no field-injection step, and
 * create wraps the constructor.
 */
package com.vellara.mvp.presenter.recommend;

import app.friends.LikesListView;
import app.friends.LikesModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LikeYouPresenterFactory implements Factory<LikeYouPresenter> {
  private final Provider<LikesModel> modelProvider;

  private final Provider<LikesListView> viewProvider;

  public LikeYouPresenterFactory(
      Provider<LikesModel> modelProvider, Provider<LikesListView> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public LikeYouPresenter get() {
    // Both providers are queried on every call.
    return new LikeYouPresenter(modelProvider.get(), viewProvider.get());
  }

  public static LikeYouPresenterFactory create(
      Provider<LikesModel> modelProvider, Provider<LikesListView> viewProvider) {
    return new LikeYouPresenterFactory(modelProvider, viewProvider);
  }
}
