/*
 * Produces an ExplorePresenter on demand, passing one WorldUserService and one WorldUserView,
 * taken fresh from the stored providers at each get() call, to its constructor. Nothing is cached,
 * so repeated calls yield distinct presenters, which share dependencies only if the providers
 * return the same objects.
 */
package com.vellara.mvp.presenter;

import app.channel.WorldUserService;
import app.channel.WorldUserView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExplorePresenterFactory implements Factory<ExplorePresenter> {
  private final Provider<WorldUserService> firstProvider;

  private final Provider<WorldUserView> secondProvider;

  public ExplorePresenterFactory(Provider<WorldUserService> firstProvider, Provider<WorldUserView> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public ExplorePresenter get() {
    return new ExplorePresenter(firstProvider.get(), secondProvider.get());
  }

  public static ExplorePresenterFactory create(Provider<WorldUserService> firstProvider, Provider<WorldUserView> secondProvider) {
    return new ExplorePresenterFactory(firstProvider, secondProvider);
  }
}
