/*
 * Dagger factory for SearchHeroModel. It stores the repository-manager provider, and get turns it
 * into a model. The static create does the same as the constructor.
 */
package com.vellara.mvp.model.search;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchHeroModelFactory implements Factory<SearchHeroModel> {

    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public SearchHeroModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
        super();
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    public static SearchHeroModelFactory create(
            Provider<IRepositoryManager> repositoryManagerProvider) {
        return new SearchHeroModelFactory(repositoryManagerProvider);
    }

    @Override
    public SearchHeroModel get() {
        // Each call returns a new SearchHeroModel built from a fresh provider lookup; no instance
        // is kept between calls.
        return new SearchHeroModel(repositoryManagerProvider.get());
    }
}
