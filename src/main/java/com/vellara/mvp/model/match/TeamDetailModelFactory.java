/*
 * Dagger factory that creates a TeamDetailModel on every get(). It fetches the repository manager
 * from the provider at call time.
 */
package com.vellara.mvp.model.match;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeamDetailModelFactory implements Factory<TeamDetailModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public TeamDetailModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    public static TeamDetailModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider) {
        return new TeamDetailModelFactory(repositoryManagerProvider);
    }

    @Override
    public TeamDetailModel get() {
        // Each call builds a separate model, since this factory keeps no instance.
        return new TeamDetailModel(this.repositoryManagerProvider.get());
    }
}
