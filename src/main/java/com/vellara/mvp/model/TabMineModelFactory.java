/*
 * Gives Dagger TabMineModel instances wrapped around the repository manager that the provider
 * returns.
 */
package com.vellara.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TabMineModelFactory implements Factory<TabMineModel> {
  private final Provider<IRepositoryManager> provider;

  public TabMineModelFactory(Provider<IRepositoryManager> provider) {
    this.provider = provider;
  }

  public static TabMineModelFactory create(Provider<IRepositoryManager> provider) {
    return new TabMineModelFactory(provider);
  }

  @Override
  public TabMineModel get() {
    // Nothing is cached: the provider is read and a new TabMineModel created on each call.
    return new TabMineModel(provider.get());
  }
}
