/*
 * Dagger factory yielding EsportVideoInfoModel instances from an IRepositoryManager provider held
 * for the factory's lifetime.
 */
package com.vellara.mvp.model.esport;

import com.jess.arms.integration.IRepositoryManager;

public final class EsportVideoInfoModelFactory implements dagger.internal.Factory<EsportVideoInfoModel> {
    private final javax.inject.Provider<IRepositoryManager> repositoryManager;

    public EsportVideoInfoModelFactory(javax.inject.Provider<IRepositoryManager> repositoryManager) {
        this.repositoryManager = repositoryManager;
    }


    @Override
    public EsportVideoInfoModel get() {
        // Builds a new model per call, using whatever the provider returns at that moment.
        return new EsportVideoInfoModel(this.repositoryManager.get());
    }

    /**
     * Same result as the constructor.
     */
    public static EsportVideoInfoModelFactory create(javax.inject.Provider<IRepositoryManager> repositoryManager) {
        return new EsportVideoInfoModelFactory(repositoryManager);
    }
}
