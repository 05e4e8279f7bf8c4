/*
 * Builds PreferLanguageModel instances for Dagger, each one wired to the repository manager from
 * the injected provider.
 */
package com.vellara.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferLanguageModelFactory implements Factory<PreferLanguageModel> {
  private final Provider<IRepositoryManager> provider;

  public PreferLanguageModelFactory(Provider<IRepositoryManager> provider) {
    this.provider = provider;
  }

  public static PreferLanguageModelFactory create(Provider<IRepositoryManager> provider) {
    return new PreferLanguageModelFactory(provider);
  }

  @Override
  public PreferLanguageModel get() {
    // A new model is constructed on every get, after pulling the manager from the provider at call
    // time.
    return new PreferLanguageModel(provider.get());
  }
}
