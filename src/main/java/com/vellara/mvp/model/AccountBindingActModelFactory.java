/*
 * Supplies AccountBindingActModel to Dagger, constructing it around the repository manager taken
 * from the injected provider.
 */
package com.vellara.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountBindingActModelFactory implements Factory<AccountBindingActModel> {
  private final Provider<IRepositoryManager> provider;

  public AccountBindingActModelFactory(Provider<IRepositoryManager> provider) {
    this.provider = provider;
  }

  public static AccountBindingActModelFactory create(Provider<IRepositoryManager> provider) {
    return new AccountBindingActModelFactory(provider);
  }

  @Override
  public AccountBindingActModel get() {
    // A fresh model is built on every get, with the provider queried each time; nothing is cached
    // in this factory.
    return new AccountBindingActModel(provider.get());
  }
}
