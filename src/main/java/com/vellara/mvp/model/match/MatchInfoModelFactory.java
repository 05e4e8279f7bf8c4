/*
 * Dagger factory for MatchInfoModel. Every get() reads the repository manager from the provider
 * and builds a new model around it.
 */
package com.vellara.mvp.model.match;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MatchInfoModelFactory implements Factory<MatchInfoModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public MatchInfoModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    public static MatchInfoModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider) {
        return new MatchInfoModelFactory(repositoryManagerProvider);
    }

    @Override
    public MatchInfoModel get() {
        // Nothing is cached, so each call gives a distinct model.
        return new MatchInfoModel(this.repositoryManagerProvider.get());
    }
}
