/*
 * Dagger factory for ConversationGuestModel. Each get() asks the stored provider for a repository
 * manager and passes it to a new model's constructor.
 */
package com.vellara.mvp.model.message;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConversationGuestModelFactory implements Factory<ConversationGuestModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public ConversationGuestModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    public static ConversationGuestModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider) {
        return new ConversationGuestModelFactory(repositoryManagerProvider);
    }

    @Override
    public ConversationGuestModel get() {
        // A new model is made on every call, and the provider is queried again each time.
        return new ConversationGuestModel(this.repositoryManagerProvider.get());
    }
}
