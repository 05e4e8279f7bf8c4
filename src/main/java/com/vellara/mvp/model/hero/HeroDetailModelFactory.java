/*
 * Dagger factory that produces HeroDetailModel instances, passing each one the provider's current
 * value.
 */
package com.vellara.mvp.model.hero;

import com.jess.arms.d.k;

public final class HeroDetailModelFactory implements dagger.internal.Factory<HeroDetailModel> {
    private final javax.inject.Provider<k> repositoryManager;

    public HeroDetailModelFactory(javax.inject.Provider<k> repositoryManager) {
        this.repositoryManager = repositoryManager;
    }


    @Override
    public HeroDetailModel get() {
        // A new HeroDetailModel is built per call, so two calls never return the same model
        // object.
        return new HeroDetailModel(this.repositoryManager.get());
    }

    public static HeroDetailModelFactory create(javax.inject.Provider<k> repositoryManager) {
        return new HeroDetailModelFactory(repositoryManager);
    }
}
