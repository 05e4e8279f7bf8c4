package com.vellara.mvp.model.battle;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() returns a fresh BTabInventoryModel from the provider, with no
 * caching.
 */
public final class BTabInventoryModelFactory implements Factory<BTabInventoryModel> {
  private final Provider<IRepositoryManager> provider;

  public BTabInventoryModelFactory(Provider<IRepositoryManager> provider) {
    this.provider = provider;
  }

  public static BTabInventoryModelFactory create(Provider<IRepositoryManager> provider) {
    return new BTabInventoryModelFactory(provider);
  }

  @Override
  public BTabInventoryModel get() {
    return new BTabInventoryModel(provider.get());
  }
}
