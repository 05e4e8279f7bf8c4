/*
 * Dagger factory for FollowModel. It keeps the repository-manager provider, and get builds the
 * model from it. The static create does the same as the constructor.
 */
package com.vellara.mvp.model.user;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FollowModelFactory implements Factory<FollowModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public FollowModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
        super();
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    public static FollowModelFactory create(
            Provider<IRepositoryManager> repositoryManagerProvider) {
        return new FollowModelFactory(repositoryManagerProvider);
    }

    @Override
    public FollowModel get() {
        // Builds a new FollowModel per call; the provider is asked again each time.
        return new FollowModel(repositoryManagerProvider.get());
    }
}
