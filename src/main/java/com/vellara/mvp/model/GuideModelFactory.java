/*
 * Produces GuideModel instances for Dagger from the repository manager held behind the injected
 * provider.
 */
package com.vellara.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GuideModelFactory implements Factory<GuideModel> {
  private final Provider<IRepositoryManager> provider;

  public GuideModelFactory(Provider<IRepositoryManager> provider) {
    this.provider = provider;
  }

  public static GuideModelFactory create(Provider<IRepositoryManager> provider) {
    return new GuideModelFactory(provider);
  }

  @Override
  public GuideModel get() {
    // One new GuideModel per call, created with whatever manager the provider returns at that
    // moment.
    return new GuideModel(provider.get());
  }
}
