/*
 * Builds AboutModel instances for Dagger, handing each one the repository manager drawn from the
 * injected provider.
 */
package com.vellara.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AboutModelFactory implements Factory<AboutModel> {
  private final Provider<IRepositoryManager> provider;

  public AboutModelFactory(Provider<IRepositoryManager> provider) {
    this.provider = provider;
  }

  public static AboutModelFactory create(Provider<IRepositoryManager> provider) {
    return new AboutModelFactory(provider);
  }

  @Override
  public AboutModel get() {
    // Each call constructs a new AboutModel and asks the provider again, so no instance is cached
    // here.
    return new AboutModel(provider.get());
  }
}
