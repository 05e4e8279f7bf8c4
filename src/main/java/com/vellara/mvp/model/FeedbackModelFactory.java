/*
 * Creates FeedbackModel objects for Dagger, each backed by the repository manager that the stored
 * provider yields.
 */
package com.vellara.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedbackModelFactory implements Factory<FeedbackModel> {
  private final Provider<IRepositoryManager> provider;

  public FeedbackModelFactory(Provider<IRepositoryManager> provider) {
    this.provider = provider;
  }

  public static FeedbackModelFactory create(Provider<IRepositoryManager> provider) {
    return new FeedbackModelFactory(provider);
  }

  @Override
  public FeedbackModel get() {
    // Builds a new model per call; the provider is consulted each time rather than once at
    // construction.
    return new FeedbackModel(provider.get());
  }
}
