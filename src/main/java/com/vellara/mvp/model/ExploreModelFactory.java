/*
 * Supplies ExploreModel to Dagger by wrapping the repository manager obtained from the stored
 * provider.
 */
package com.vellara.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExploreModelFactory implements Factory<ExploreModel> {
  private final Provider<IRepositoryManager> provider;

  public ExploreModelFactory(Provider<IRepositoryManager> provider) {
    this.provider = provider;
  }

  public static ExploreModelFactory create(Provider<IRepositoryManager> provider) {
    return new ExploreModelFactory(provider);
  }

  @Override
  public ExploreModel get() {
    // Every call builds a new ExploreModel and reads the provider anew, so repeated calls never
    // share a model.
    return new ExploreModel(provider.get());
  }
}
