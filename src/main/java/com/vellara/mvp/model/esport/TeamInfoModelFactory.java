/*
 * Dagger factory for TeamInfoModel that turns to its provider each time a model is needed.
 */
package com.vellara.mvp.model.esport;

import com.jess.arms.d.k;

public final class TeamInfoModelFactory implements dagger.internal.Factory<TeamInfoModel> {
    private final javax.inject.Provider<k> repositoryManager;

    public TeamInfoModelFactory(javax.inject.Provider<k> repositoryManager) {
        this.repositoryManager = repositoryManager;
    }


    @Override
    public TeamInfoModel get() {
        // Always constructs a fresh TeamInfoModel, and no instance is reused between calls.
        return new TeamInfoModel(this.repositoryManager.get());
    }

    /**
     * Mirrors the constructor.
     */
    public static TeamInfoModelFactory create(javax.inject.Provider<k> repositoryManager) {
        return new TeamInfoModelFactory(repositoryManager);
    }
}
