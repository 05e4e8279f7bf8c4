/*
 * Supplies VideoDetailActModel to Dagger, constructing it with the repository manager obtained
 * through the injected provider.
 */
package com.vellara.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoDetailActModelFactory implements Factory<VideoDetailActModel> {
  private final Provider<IRepositoryManager> provider;

  public VideoDetailActModelFactory(Provider<IRepositoryManager> provider) {
    this.provider = provider;
  }

  public static VideoDetailActModelFactory create(Provider<IRepositoryManager> provider) {
    return new VideoDetailActModelFactory(provider);
  }

  @Override
  public VideoDetailActModel get() {
    // Each get produces its own model; the manager comes from the provider at call time, not at
    // factory construction.
    return new VideoDetailActModel(provider.get());
  }
}
