/*
 * Dagger Factory for TeammateMatchPresenter. get() constructs a new presenter from the model and
 * view providers each time, with no field-injection step. create is a static shortcut to the
 * constructor.
 */
package com.vellara.mvp.presenter.recommend;

import app.friends.FriendsListView;
import app.friends.TeammateModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeammateMatchPresenterFactory implements Factory<TeammateMatchPresenter> {
  private final Provider<TeammateModel> modelProvider;

  private final Provider<FriendsListView> viewProvider;

  public TeammateMatchPresenterFactory(
      Provider<TeammateModel> modelProvider, Provider<FriendsListView> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public TeammateMatchPresenter get() {
    // Both providers are asked again on each call.
    return new TeammateMatchPresenter(modelProvider.get(), viewProvider.get());
  }

  public static TeammateMatchPresenterFactory create(
      Provider<TeammateModel> modelProvider, Provider<FriendsListView> viewProvider) {
    return new TeammateMatchPresenterFactory(modelProvider, viewProvider);
  }
}
