/*
 * Builds an AboutPresenter on each get() call by pulling a VersionService and a VersionView from
 * the two stored providers and passing them, in that order, to the constructor. No instance is
 * cached, so each call yields a new presenter.
 */
package com.vellara.mvp.presenter;

import app.channel.VersionService;
import app.channel.VersionView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AboutPresenterFactory implements Factory<AboutPresenter> {
  private final Provider<VersionService> firstProvider;

  private final Provider<VersionView> secondProvider;

  public AboutPresenterFactory(Provider<VersionService> firstProvider, Provider<VersionView> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public AboutPresenter get() {
    return new AboutPresenter(firstProvider.get(), secondProvider.get());
  }

  public static AboutPresenterFactory create(Provider<VersionService> firstProvider, Provider<VersionView> secondProvider) {
    return new AboutPresenterFactory(firstProvider, secondProvider);
  }
}
