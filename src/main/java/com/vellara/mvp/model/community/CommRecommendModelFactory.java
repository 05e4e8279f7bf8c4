/*
 * Creates CommRecommendModel objects for Dagger. Each get call pulls a repository manager from the
 * provider and wraps it in a new model, so no two calls share a model.
 */
package com.vellara.mvp.model.community;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommRecommendModelFactory implements Factory<CommRecommendModel> {
    private final Provider<IRepositoryManager> repositoryManager;

    public CommRecommendModelFactory(Provider<IRepositoryManager> repositoryManager) {
        this.repositoryManager = repositoryManager;
    }

    /**
     * Static helper that does the same as calling the constructor.
     */
    public static CommRecommendModelFactory create(Provider<IRepositoryManager> repositoryManager) {
        return new CommRecommendModelFactory(repositoryManager);
    }

    @Override
    public CommRecommendModel get() {
        return new CommRecommendModel(
                repositoryManager.get());
    }
}
