/*
 * Builds ChessHomeModel instances for Dagger from a provider of the repository manager. Each get
 * call asks the provider for a manager and returns a new model, so models are never shared between
 * calls.
 */
package com.vellara.mvp.model.chess;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChessHomeModelFactory implements Factory<ChessHomeModel> {
    private final Provider<IRepositoryManager> repositoryManager;

    public ChessHomeModelFactory(Provider<IRepositoryManager> repositoryManager) {
        this.repositoryManager = repositoryManager;
    }

    /**
     * Static shorthand for the constructor.
     */
    public static ChessHomeModelFactory create(Provider<IRepositoryManager> repositoryManager) {
        return new ChessHomeModelFactory(repositoryManager);
    }

    @Override
    public ChessHomeModel get() {
        return new ChessHomeModel(
                repositoryManager.get());
    }
}
