/*
 * Dagger factory for FriendsModel. Every get() pulls a repository manager from the provider and
 * builds a new model with it.
 */
package com.vellara.mvp.model.message;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FriendsModelFactory implements Factory<FriendsModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public FriendsModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    public static FriendsModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider) {
        return new FriendsModelFactory(repositoryManagerProvider);
    }

    @Override
    public FriendsModel get() {
        // Each call creates a separate instance, since nothing is cached.
        return new FriendsModel(this.repositoryManagerProvider.get());
    }
}
