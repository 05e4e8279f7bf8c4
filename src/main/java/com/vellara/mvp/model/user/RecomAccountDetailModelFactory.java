/*
 * Dagger factory for RecomAccountDetailModel. It keeps the repository-manager provider, and get
 * builds the model from it. The static create does the same as the constructor.
 */
package com.vellara.mvp.model.user;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecomAccountDetailModelFactory implements Factory<RecomAccountDetailModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public RecomAccountDetailModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
        super();
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    public static RecomAccountDetailModelFactory create(
            Provider<IRepositoryManager> repositoryManagerProvider) {
        return new RecomAccountDetailModelFactory(repositoryManagerProvider);
    }

    @Override
    public RecomAccountDetailModel get() {
        // Creates a new RecomAccountDetailModel on each call from the provider's current manager,
        // with no caching.
        return new RecomAccountDetailModel(repositoryManagerProvider.get());
    }
}
