/*
 * Dagger factory for SearchPostModel. It holds the repository-manager provider, and get builds the
 * model from it. The static create does the same as the constructor.
 */
package com.vellara.mvp.model.search;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchPostModelFactory implements Factory<SearchPostModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public SearchPostModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
        super();
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    public static SearchPostModelFactory create(
            Provider<IRepositoryManager> repositoryManagerProvider) {
        return new SearchPostModelFactory(repositoryManagerProvider);
    }

    @Override
    public SearchPostModel get() {
        // Returns a new SearchPostModel on each call, built with whatever manager the provider
        // gives at that moment.
        return new SearchPostModel(repositoryManagerProvider.get());
    }
}
