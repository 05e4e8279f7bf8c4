/*
 * Dagger factory for FollowDetailModel. It stores the repository-manager provider, and get turns
 * it into a model. The static create does the same as the constructor.
 */
package com.vellara.mvp.model.user;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FollowDetailModelFactory implements Factory<FollowDetailModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public FollowDetailModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
        super();
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    public static FollowDetailModelFactory create(
            Provider<IRepositoryManager> repositoryManagerProvider) {
        return new FollowDetailModelFactory(repositoryManagerProvider);
    }

    @Override
    public FollowDetailModel get() {
        // Every call returns a new FollowDetailModel built with the provider's current manager;
        // nothing is reused.
        return new FollowDetailModel(repositoryManagerProvider.get());
    }
}
