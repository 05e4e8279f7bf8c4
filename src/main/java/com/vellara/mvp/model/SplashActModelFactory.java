/*
 * Creates SplashActModel instances for Dagger, built on the repository manager the stored provider
 * hands back.
 */
package com.vellara.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashActModelFactory implements Factory<SplashActModel> {
  private final Provider<IRepositoryManager> provider;

  public SplashActModelFactory(Provider<IRepositoryManager> provider) {
    this.provider = provider;
  }

  public static SplashActModelFactory create(Provider<IRepositoryManager> provider) {
    return new SplashActModelFactory(provider);
  }

  @Override
  public SplashActModel get() {
    // Calls the provider each time, then wraps its result in a brand-new SplashActModel.
    return new SplashActModel(provider.get());
  }
}
