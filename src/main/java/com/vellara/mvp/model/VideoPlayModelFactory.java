/*
 * Supplies VideoPlayModel to Dagger, constructing each one with the repository manager from the
 * injected provider.
 */
package com.vellara.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoPlayModelFactory implements Factory<VideoPlayModel> {
  private final Provider<IRepositoryManager> provider;

  public VideoPlayModelFactory(Provider<IRepositoryManager> provider) {
    this.provider = provider;
  }

  public static VideoPlayModelFactory create(Provider<IRepositoryManager> provider) {
    return new VideoPlayModelFactory(provider);
  }

  @Override
  public VideoPlayModel get() {
    // Each call yields its own VideoPlayModel, built after a fresh provider lookup.
    return new VideoPlayModel(provider.get());
  }
}
