/*
 * Dagger factory that creates EsportVideoDataModel objects: the constructor stores a provider and
 * get() builds the model from it.
 */
package com.vellara.mvp.model.esport;

import com.jess.arms.integration.IRepositoryManager;

public final class EsportVideoDataModelFactory implements dagger.internal.Factory<EsportVideoDataModel> {

    private final javax.inject.Provider<IRepositoryManager> repositoryManager;

    public EsportVideoDataModelFactory(javax.inject.Provider<IRepositoryManager> repositoryManager) {
        this.repositoryManager = repositoryManager;
    }


    @Override
    public EsportVideoDataModel get() {
        // The IRepositoryManager is fetched only here, so the lookup waits until a model is
        // requested, and each call returns a new instance.
        return new EsportVideoDataModel(this.repositoryManager.get());
    }

    public static EsportVideoDataModelFactory create(javax.inject.Provider<IRepositoryManager> repositoryManager) {
        return new EsportVideoDataModelFactory(repositoryManager);
    }

}
