/*
 * Dagger factory for SearchUserModel. It keeps the repository-manager provider, and get builds the
 * model from it. The static create does the same as the constructor.
 */
package com.vellara.mvp.model.search;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchUserModelFactory implements Factory<SearchUserModel> {

    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public SearchUserModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
        super();
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    public static SearchUserModelFactory create(
            Provider<IRepositoryManager> repositoryManagerProvider) {
        return new SearchUserModelFactory(repositoryManagerProvider);
    }

    @Override
    public SearchUserModel get() {
        // Creates a new SearchUserModel per call from a fresh provider lookup; the factory itself
        // caches nothing.
        return new SearchUserModel(repositoryManagerProvider.get());
    }
}
