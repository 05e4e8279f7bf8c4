/*
 * Dagger factory that builds HeroFavoriteModel, passing it the value obtained from the stored
 * provider.
 */
package com.vellara.mvp.model.hero;

import com.jess.arms.d.k;

public final class HeroFavoriteModelFactory implements dagger.internal.Factory<HeroFavoriteModel> {
    private final javax.inject.Provider<k> repositoryManager;

    public HeroFavoriteModelFactory(javax.inject.Provider<k> repositoryManager) {
        this.repositoryManager = repositoryManager;
    }


    @Override
    public HeroFavoriteModel get() {
        // The provider is read only inside get(), and every call returns a separate model.
        return new HeroFavoriteModel(this.repositoryManager.get());
    }

    public static HeroFavoriteModelFactory create(javax.inject.Provider<k> repositoryManager) {
        return new HeroFavoriteModelFactory(repositoryManager);
    }
}
