/*
 * Dagger factory that supplies SearchModel instances, each built from the stored provider's value.
 */
package com.vellara.mvp.model.hero;

import com.jess.arms.d.k;

public final class SearchModelFactory implements dagger.internal.Factory<SearchModel> {
    private final javax.inject.Provider<k> repositoryManager;

    public SearchModelFactory(javax.inject.Provider<k> repositoryManager) {
        this.repositoryManager = repositoryManager;
    }


    @Override
    public SearchModel get() {
        // No caching: each call returns a fresh SearchModel.
        return new SearchModel(this.repositoryManager.get());
    }

    /**
     * Convenience static form of the constructor.
     */
    public static SearchModelFactory create(javax.inject.Provider<k> repositoryManager) {
        return new SearchModelFactory(repositoryManager);
    }
}
