/*
 * Dagger factory for HeroSkinsModel, which keeps the provider given at construction and reads it
 * only when get() runs.
 */
package com.vellara.mvp.model.hero;

import com.jess.arms.d.k;

public final class HeroSkinsModelFactory implements dagger.internal.Factory<HeroSkinsModel> {
    private final javax.inject.Provider<k> repositoryManager;

    public HeroSkinsModelFactory(javax.inject.Provider<k> repositoryManager) {
        this.repositoryManager = repositoryManager;
    }


    @Override
    public HeroSkinsModel get() {
        // Returns a newly constructed model on every call.
        return new HeroSkinsModel(this.repositoryManager.get());
    }

    public static HeroSkinsModelFactory create(javax.inject.Provider<k> repositoryManager) {
        return new HeroSkinsModelFactory(repositoryManager);
    }
}
