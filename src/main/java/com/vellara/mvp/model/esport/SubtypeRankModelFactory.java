/*
 * Dagger factory that creates SubtypeRankModel objects from the value its stored provider
 * supplies.
 */
package com.vellara.mvp.model.esport;

import com.jess.arms.d.k;

public final class SubtypeRankModelFactory implements dagger.internal.Factory<SubtypeRankModel> {
    private final javax.inject.Provider<k> repositoryManager;

    public SubtypeRankModelFactory(javax.inject.Provider<k> repositoryManager) {
        this.repositoryManager = repositoryManager;
    }


    @Override
    public SubtypeRankModel get() {
        // The provider is called on each get(), and its result is handed to a newly constructed
        // model.
        return new SubtypeRankModel(this.repositoryManager.get());
    }

    public static SubtypeRankModelFactory create(javax.inject.Provider<k> repositoryManager) {
        return new SubtypeRankModelFactory(repositoryManager);
    }
}
