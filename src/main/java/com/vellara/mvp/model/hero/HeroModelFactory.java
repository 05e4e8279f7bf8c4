/*
 * Dagger factory creating HeroModel instances from its provider on demand.
 */
package com.vellara.mvp.model.hero;

import com.jess.arms.d.k;

public final class HeroModelFactory implements dagger.internal.Factory<HeroModel> {
    private final javax.inject.Provider<k> repositoryManager;

    public HeroModelFactory(javax.inject.Provider<k> repositoryManager) {
        this.repositoryManager = repositoryManager;
    }


    @Override
    public HeroModel get() {
        // Each call constructs a distinct HeroModel around the provider's result.
        return new HeroModel(this.repositoryManager.get());
    }

    /**
     * Static shortcut for the constructor.
     */
    public static HeroModelFactory create(javax.inject.Provider<k> repositoryManager) {
        return new HeroModelFactory(repositoryManager);
    }
}
