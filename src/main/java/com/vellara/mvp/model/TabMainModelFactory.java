/*
 * Produces TabMainModel objects for Dagger from the repository manager behind the injected
 * provider.
 */
package com.vellara.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TabMainModelFactory implements Factory<TabMainModel> {
  private final Provider<IRepositoryManager> provider;

  public TabMainModelFactory(Provider<IRepositoryManager> provider) {
    this.provider = provider;
  }

  public static TabMainModelFactory create(Provider<IRepositoryManager> provider) {
    return new TabMainModelFactory(provider);
  }

  @Override
  public TabMainModel get() {
    // One new TabMainModel per invocation, each built from a fresh call to the provider.
    return new TabMainModel(provider.get());
  }
}
