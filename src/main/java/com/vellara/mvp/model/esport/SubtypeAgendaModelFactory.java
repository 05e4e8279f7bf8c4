/*
 * Dagger factory building SubtypeAgendaModel instances from an IRepositoryManager provider.
 */
package com.vellara.mvp.model.esport;

import com.jess.arms.integration.IRepositoryManager;

public final class SubtypeAgendaModelFactory implements dagger.internal.Factory<SubtypeAgendaModel> {
    private final javax.inject.Provider<IRepositoryManager> repositoryManager;

    public SubtypeAgendaModelFactory(javax.inject.Provider<IRepositoryManager> repositoryManager) {
        this.repositoryManager = repositoryManager;
    }


    @Override
    public SubtypeAgendaModel get() {
        // Resolves the provider at call time and constructs a new model, so every request gets its
        // own SubtypeAgendaModel.
        return new SubtypeAgendaModel(this.repositoryManager.get());
    }

    /**
     * Wraps the constructor for static use.
     */
    public static SubtypeAgendaModelFactory create(javax.inject.Provider<IRepositoryManager> repositoryManager) {
        return new SubtypeAgendaModelFactory(repositoryManager);
    }
}
