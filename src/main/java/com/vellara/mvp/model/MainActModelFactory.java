/*
 * Gives Dagger MainActModel instances, each constructed with the repository manager fetched from
 * the provider.
 */
package com.vellara.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainActModelFactory implements Factory<MainActModel> {
  private final Provider<IRepositoryManager> provider;

  public MainActModelFactory(Provider<IRepositoryManager> provider) {
    this.provider = provider;
  }

  public static MainActModelFactory create(Provider<IRepositoryManager> provider) {
    return new MainActModelFactory(provider);
  }

  @Override
  public MainActModel get() {
    // No caching: each get both calls the provider and constructs a separate MainActModel.
    return new MainActModel(provider.get());
  }
}
