/*
 * Dagger factory that builds a MatchAdvanceRankModel on each get(). It pulls the repository
 * manager from the injected provider at call time, so later provider changes are seen.
 */
package com.vellara.mvp.model.match;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MatchAdvanceRankModelFactory implements Factory<MatchAdvanceRankModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public MatchAdvanceRankModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    public static MatchAdvanceRankModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider) {
        return new MatchAdvanceRankModelFactory(repositoryManagerProvider);
    }

    @Override
    public MatchAdvanceRankModel get() {
        // Nothing is cached here, so each call gives a distinct model.
        return new MatchAdvanceRankModel(this.repositoryManagerProvider.get());
    }
}
