/*
 * Dagger factory that builds an AddCharacterModel on every get(). It supplies the repository
 * manager that the model's login calls use.
 */
package com.vellara.mvp.model.player;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddCharacterModelFactory implements Factory<AddCharacterModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public AddCharacterModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    public static AddCharacterModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider) {
        return new AddCharacterModelFactory(repositoryManagerProvider);
    }

    @Override
    public AddCharacterModel get() {
        // The repository manager is fetched per call, and each call gives a new model.
        return new AddCharacterModel(this.repositoryManagerProvider.get());
    }
}
