/*
 * Dagger factory for UserModel. It keeps the repository-manager provider, and get builds the model
 * from it. The static create does the same as the constructor.
 */
package com.vellara.mvp.model.user;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserModelFactory implements Factory<UserModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public UserModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
        super();
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    public static UserModelFactory create(
            Provider<IRepositoryManager> repositoryManagerProvider) {
        return new UserModelFactory(repositoryManagerProvider);
    }

    @Override
    public UserModel get() {
        // Builds a new UserModel on each call; the provider is asked each time.
        return new UserModel(repositoryManagerProvider.get());
    }
}
