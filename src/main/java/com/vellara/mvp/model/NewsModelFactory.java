/*
 * Creates NewsModel objects for Dagger around the repository manager supplied by the stored
 * provider.
 */
package com.vellara.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsModelFactory implements Factory<NewsModel> {
  private final Provider<IRepositoryManager> provider;

  public NewsModelFactory(Provider<IRepositoryManager> provider) {
    this.provider = provider;
  }

  public static NewsModelFactory create(Provider<IRepositoryManager> provider) {
    return new NewsModelFactory(provider);
  }

  @Override
  public NewsModel get() {
    // Each call returns a distinct NewsModel built from a fresh provider lookup.
    return new NewsModel(provider.get());
  }
}
