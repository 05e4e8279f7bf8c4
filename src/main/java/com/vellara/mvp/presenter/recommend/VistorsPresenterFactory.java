/*
 * Dagger Factory for VistorsPresenter. Every get() builds a new presenter from the model and view
 * providers' current values, with no later injection. create forwards to the constructor.
 */
package com.vellara.mvp.presenter.recommend;

import com.vellara.mvp.contract.recommend.VisitorListView;
import app.friends.VisitorModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VistorsPresenterFactory implements Factory<VistorsPresenter> {
  private final Provider<VisitorModel> modelProvider;

  private final Provider<VisitorListView> viewProvider;

  public VistorsPresenterFactory(
      Provider<VisitorModel> modelProvider, Provider<VisitorListView> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public VistorsPresenter get() {
    // Neither provider's result is cached between calls.
    return new VistorsPresenter(modelProvider.get(), viewProvider.get());
  }

  public static VistorsPresenterFactory create(
      Provider<VisitorModel> modelProvider, Provider<VisitorListView> viewProvider) {
    return new VistorsPresenterFactory(modelProvider, viewProvider);
  }
}
