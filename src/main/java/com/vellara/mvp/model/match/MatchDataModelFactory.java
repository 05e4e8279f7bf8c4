/*
 * Dagger factory for MatchDataModel. Each get() takes a repository manager from the provider and
 * returns a new model built on it.
 */
package com.vellara.mvp.model.match;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MatchDataModelFactory implements Factory<MatchDataModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public MatchDataModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    public static MatchDataModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider) {
        return new MatchDataModelFactory(repositoryManagerProvider);
    }

    @Override
    public MatchDataModel get() {
        // No caching happens here, so separate calls give separate instances.
        return new MatchDataModel(this.repositoryManagerProvider.get());
    }
}
