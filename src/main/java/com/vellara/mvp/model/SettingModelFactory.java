/*
 * Supplies SettingModel to Dagger by passing the provider's repository manager into its
 * constructor.
 */
package com.vellara.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingModelFactory implements Factory<SettingModel> {
  private final Provider<IRepositoryManager> provider;

  public SettingModelFactory(Provider<IRepositoryManager> provider) {
    this.provider = provider;
  }

  public static SettingModelFactory create(Provider<IRepositoryManager> provider) {
    return new SettingModelFactory(provider);
  }

  @Override
  public SettingModel get() {
    // Returns a separate SettingModel per call; no instance is kept between calls.
    return new SettingModel(provider.get());
  }
}
