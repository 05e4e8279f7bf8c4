/*
 * Supplies BTabAnalysisModel to Dagger, passing the repository manager from the injected provider
 * into its constructor.
 */
package com.vellara.mvp.model.battle;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BTabAnalysisModelFactory implements Factory<BTabAnalysisModel> {
  private final Provider<IRepositoryManager> provider;

  public BTabAnalysisModelFactory(Provider<IRepositoryManager> provider) {
    this.provider = provider;
  }

  public static BTabAnalysisModelFactory create(Provider<IRepositoryManager> provider) {
    return new BTabAnalysisModelFactory(provider);
  }

  @Override
  public BTabAnalysisModel get() {
    // A new model per call; the provider is read each time rather than captured in the
    // constructor.
    return new BTabAnalysisModel(provider.get());
  }
}
