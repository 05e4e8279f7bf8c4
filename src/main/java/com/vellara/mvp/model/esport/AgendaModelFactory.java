/*
 * Dagger factory that builds an AgendaModel from a provided IRepositoryManager.
 */
package com.vellara.mvp.model.esport;

import com.jess.arms.integration.IRepositoryManager;

public final class AgendaModelFactory implements dagger.internal.Factory<AgendaModel> {
    private final javax.inject.Provider<IRepositoryManager> repositoryManager;

    public AgendaModelFactory(javax.inject.Provider<IRepositoryManager> repositoryManager) {
        this.repositoryManager = repositoryManager;
    }


    @Override
    public AgendaModel get() {
        // The provider is asked at each call, so every get() returns a new AgendaModel rather than
        // a cached one.
        return new AgendaModel(this.repositoryManager.get());
    }

    /**
     * Static helper with the same effect as calling the constructor with this provider.
     */
    public static AgendaModelFactory create(javax.inject.Provider<IRepositoryManager> repositoryManager) {
        return new AgendaModelFactory(repositoryManager);
    }
}
