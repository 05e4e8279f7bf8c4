/*
 * Dagger Factory for TeammateConfigPresenter. Each get() constructs a new presenter from the model
 * and view providers. The presenter has no injected fields, so there is no second step, and create
 * forwards to the constructor.
 */
package com.vellara.mvp.presenter.recommend;

import app.friends.MatchOptionModel;
import app.friends.MatchOptionView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeammateConfigPresenterFactory implements Factory<TeammateConfigPresenter> {
  private final Provider<MatchOptionModel> modelProvider;

  private final Provider<MatchOptionView> viewProvider;

  public TeammateConfigPresenterFactory(
      Provider<MatchOptionModel> modelProvider, Provider<MatchOptionView> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public TeammateConfigPresenter get() {
    // A new presenter per call, with both providers queried each time.
    return new TeammateConfigPresenter(modelProvider.get(), viewProvider.get());
  }

  public static TeammateConfigPresenterFactory create(
      Provider<MatchOptionModel> modelProvider, Provider<MatchOptionView> viewProvider) {
    return new TeammateConfigPresenterFactory(modelProvider, viewProvider);
  }
}
