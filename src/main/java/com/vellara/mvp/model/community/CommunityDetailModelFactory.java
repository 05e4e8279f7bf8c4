/*
 * Supplies CommunityDetailModel objects to Dagger. Every get call fetches a repository manager
 * from the provider and builds a new model around it, so models are never reused.
 */
package com.vellara.mvp.model.community;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommunityDetailModelFactory implements Factory<CommunityDetailModel> {
    private final Provider<IRepositoryManager> repositoryManager;

    public CommunityDetailModelFactory(Provider<IRepositoryManager> repositoryManager) {
        this.repositoryManager = repositoryManager;
    }

    /**
     * Static helper that does the same as calling the constructor.
     */
    public static CommunityDetailModelFactory create(Provider<IRepositoryManager> repositoryManager) {
        return new CommunityDetailModelFactory(repositoryManager);
    }

    @Override
    public CommunityDetailModel get() {
        return new CommunityDetailModel(
                repositoryManager.get());
    }
}
