/*
 * Dagger factory that returns a new MessageModel on each get(). The repository manager is read
 * from the provider at call time.
 */
package com.vellara.mvp.model.message;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageModelFactory implements Factory<MessageModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public MessageModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    public static MessageModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider) {
        return new MessageModelFactory(repositoryManagerProvider);
    }

    @Override
    public MessageModel get() {
        // Two calls give two separate models, because this factory caches nothing.
        return new MessageModel(this.repositoryManagerProvider.get());
    }
}
