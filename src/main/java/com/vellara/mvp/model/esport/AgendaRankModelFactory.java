/*
 * Dagger factory producing AgendaRankModel instances, each built around an IRepositoryManager
 * taken from the injected provider.
 */
package com.vellara.mvp.model.esport;

import com.jess.arms.integration.IRepositoryManager;

public final class AgendaRankModelFactory implements dagger.internal.Factory<AgendaRankModel> {
    private final javax.inject.Provider<IRepositoryManager> repositoryManager;

    public AgendaRankModelFactory(javax.inject.Provider<IRepositoryManager> repositoryManager) {
        this.repositoryManager = repositoryManager;
    }


    @Override
    public AgendaRankModel get() {
        // The provider is queried on every call, and a fresh model is constructed each time with
        // no caching.
        return new AgendaRankModel(this.repositoryManager.get());
    }

    public static AgendaRankModelFactory create(javax.inject.Provider<IRepositoryManager> repositoryManager) {
        return new AgendaRankModelFactory(repositoryManager);
    }
}
