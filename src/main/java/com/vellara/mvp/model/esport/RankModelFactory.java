/*
 * Dagger factory that supplies RankModel objects, creating one from the injected
 * IRepositoryManager provider whenever get() is called.
 */
package com.vellara.mvp.model.esport;

import com.jess.arms.integration.IRepositoryManager;

public final class RankModelFactory implements dagger.internal.Factory<RankModel> {
    private final javax.inject.Provider<IRepositoryManager> repositoryManager;

    public RankModelFactory(javax.inject.Provider<IRepositoryManager> repositoryManager) {
        this.repositoryManager = repositoryManager;
    }


    @Override
    public RankModel get() {
        // Nothing is cached here, so each call yields a separate RankModel.
        return new RankModel(this.repositoryManager.get());
    }

    /**
     * Equivalent to new RankModelFactory(provider).
     */
    public static RankModelFactory create(javax.inject.Provider<IRepositoryManager> repositoryManager) {
        return new RankModelFactory(repositoryManager);
    }
}
