/*
 * Dagger factory for EsportVideoModel: the provider passed in is stored once, and each get()
 * constructs a model around its current IRepositoryManager.
 */
package com.vellara.mvp.model.esport;

import com.jess.arms.integration.IRepositoryManager;

public final class EsportVideoModelFactory implements dagger.internal.Factory<EsportVideoModel> {

    /**
     * Final, so the factory keeps using the provider it was given at construction.
     */
    private final javax.inject.Provider<IRepositoryManager> repositoryManager;

    public EsportVideoModelFactory(javax.inject.Provider<IRepositoryManager> repositoryManager) {
        this.repositoryManager = repositoryManager;
    }


    @Override
    public EsportVideoModel get() {
        return new EsportVideoModel(this.repositoryManager.get());
    }

    /**
     * Static entry point that only wraps the constructor.
     */
    public static EsportVideoModelFactory create(javax.inject.Provider<IRepositoryManager> repositoryManager) {
        return new EsportVideoModelFactory(repositoryManager);
    }

}
