/*
 * Dagger factory for EsportVideoDiscussionModel that keeps a provider of IRepositoryManager and
 * uses it to build each model on demand.
 */
package com.vellara.mvp.model.esport;

import com.jess.arms.integration.IRepositoryManager;

public final class EsportVideoDiscussionModelFactory implements dagger.internal.Factory<EsportVideoDiscussionModel> {

    private final javax.inject.Provider<IRepositoryManager> repositoryManager;

    public EsportVideoDiscussionModelFactory(javax.inject.Provider<IRepositoryManager> repositoryManager) {
        this.repositoryManager = repositoryManager;
    }


    @Override
    public EsportVideoDiscussionModel get() {
        // Each get() calls the provider and wraps its result in a new model, so two calls yield
        // distinct objects.
        return new EsportVideoDiscussionModel(this.repositoryManager.get());
    }

    public static EsportVideoDiscussionModelFactory create(javax.inject.Provider<IRepositoryManager> repositoryManager) {
        return new EsportVideoDiscussionModelFactory(repositoryManager);
    }

}
