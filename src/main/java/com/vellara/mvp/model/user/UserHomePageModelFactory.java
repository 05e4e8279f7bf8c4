/*
 * Dagger factory for UserHomePageModel. It stores the repository-manager provider, and get turns
 * it into a model. The static create does the same as the constructor.
 */
package com.vellara.mvp.model.user;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserHomePageModelFactory implements Factory<UserHomePageModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public UserHomePageModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
        super();
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    public static UserHomePageModelFactory create(
            Provider<IRepositoryManager> repositoryManagerProvider) {
        return new UserHomePageModelFactory(repositoryManagerProvider);
    }

    @Override
    public UserHomePageModel get() {
        // Returns a new UserHomePageModel per call, built from whatever manager the provider gives
        // at that moment.
        return new UserHomePageModel(repositoryManagerProvider.get());
    }
}
