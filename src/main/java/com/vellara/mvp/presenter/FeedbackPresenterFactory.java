/*
 * Builds a new FeedbackPresenter on every get() call from a QiniuService and a QiniuTokenView
 * pulled from the two providers in that order. The static create method is a shorthand for the
 * constructor, and providers are stored without null checks, so a missing one fails only at get().
 */
package com.vellara.mvp.presenter;

import app.channel.QiniuService;
import app.channel.QiniuTokenView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedbackPresenterFactory implements Factory<FeedbackPresenter> {
  private final Provider<QiniuService> firstProvider;

  private final Provider<QiniuTokenView> secondProvider;

  public FeedbackPresenterFactory(Provider<QiniuService> firstProvider, Provider<QiniuTokenView> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public FeedbackPresenter get() {
    return new FeedbackPresenter(firstProvider.get(), secondProvider.get());
  }

  public static FeedbackPresenterFactory create(Provider<QiniuService> firstProvider, Provider<QiniuTokenView> secondProvider) {
    return new FeedbackPresenterFactory(firstProvider, secondProvider);
  }
}
