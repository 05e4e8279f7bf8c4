/*
 * Dagger factory for SearchAllModel. It keeps the repository-manager provider given at
 * construction, and get builds the model from it. The static create does the same as calling the
 * constructor.
 */
package com.vellara.mvp.model.search;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchAllModelFactory implements Factory<SearchAllModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public SearchAllModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    public static SearchAllModelFactory create(
            Provider<IRepositoryManager> repositoryManagerProvider) {
        return new SearchAllModelFactory(repositoryManagerProvider);
    }

    @Override
    public SearchAllModel get() {
        // Builds a new model on every call and asks the provider for the manager each time, so
        // nothing is cached here.
        return new SearchAllModel(repositoryManagerProvider.get());
    }
}
