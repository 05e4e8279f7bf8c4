/*
 * Dagger factory for AccountModel. Every get() takes a repository manager from the provider and
 * constructs a fresh model with it.
 */
package com.vellara.mvp.model.mine;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountModelFactory implements Factory<AccountModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public AccountModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    public static AccountModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider) {
        return new AccountModelFactory(repositoryManagerProvider);
    }

    @Override
    public AccountModel get() {
        // The provider is queried again on each call and the model is never cached.
        return new AccountModel(this.repositoryManagerProvider.get());
    }
}
