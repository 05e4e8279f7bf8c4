/*
 * Creates VideoTagModel instances for Dagger, each built on the repository manager the stored
 * provider returns.
 */
package com.vellara.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoTagModelFactory implements Factory<VideoTagModel> {
  private final Provider<IRepositoryManager> provider;

  public VideoTagModelFactory(Provider<IRepositoryManager> provider) {
    this.provider = provider;
  }

  public static VideoTagModelFactory create(Provider<IRepositoryManager> provider) {
    return new VideoTagModelFactory(provider);
  }

  @Override
  public VideoTagModel get() {
    // No model is reused: every get calls the provider and constructs a new one.
    return new VideoTagModel(provider.get());
  }
}
