/*
 * Dagger factory for MatchAdvanceModel. Every get() reads the repository manager from the provider
 * and wraps it in a new model.
 */
package com.vellara.mvp.model.match;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MatchAdvanceModelFactory implements Factory<MatchAdvanceModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public MatchAdvanceModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    public static MatchAdvanceModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider) {
        return new MatchAdvanceModelFactory(repositoryManagerProvider);
    }

    @Override
    public MatchAdvanceModel get() {
        // Creates a fresh model on each call, since nothing is cached.
        return new MatchAdvanceModel(this.repositoryManagerProvider.get());
    }
}
