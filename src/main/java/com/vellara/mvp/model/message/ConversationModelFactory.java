/*
 * Dagger factory that builds a new ConversationModel per get() call. It obtains the repository
 * manager from the provider at that moment.
 */
package com.vellara.mvp.model.message;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConversationModelFactory implements Factory<ConversationModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public ConversationModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    public static ConversationModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider) {
        return new ConversationModelFactory(repositoryManagerProvider);
    }

    @Override
    public ConversationModel get() {
        // Nothing is cached here, so repeated calls never return the same instance.
        return new ConversationModel(this.repositoryManagerProvider.get());
    }
}
