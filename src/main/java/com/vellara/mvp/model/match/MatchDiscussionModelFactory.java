/*
 * Dagger factory that makes a new MatchDiscussionModel on each get() call. The repository manager
 * is fetched from the provider per call, not once.
 */
package com.vellara.mvp.model.match;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MatchDiscussionModelFactory implements Factory<MatchDiscussionModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public MatchDiscussionModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    public static MatchDiscussionModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider) {
        return new MatchDiscussionModelFactory(repositoryManagerProvider);
    }

    @Override
    public MatchDiscussionModel get() {
        // Each call returns a new instance, so callers share nothing through this factory.
        return new MatchDiscussionModel(this.repositoryManagerProvider.get());
    }
}
