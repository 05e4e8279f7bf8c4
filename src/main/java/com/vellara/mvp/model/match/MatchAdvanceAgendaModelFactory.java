/*
 * Dagger factory that builds a new MatchAdvanceAgendaModel on every get() call. It asks the stored
 * provider for the repository manager at that moment, not when the factory is created.
 */
package com.vellara.mvp.model.match;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MatchAdvanceAgendaModelFactory implements Factory<MatchAdvanceAgendaModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public MatchAdvanceAgendaModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    public static MatchAdvanceAgendaModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider) {
        return new MatchAdvanceAgendaModelFactory(repositoryManagerProvider);
    }

    @Override
    public MatchAdvanceAgendaModel get() {
        // No instance is cached here, so two calls give two separate models.
        return new MatchAdvanceAgendaModel(this.repositoryManagerProvider.get());
    }
}
