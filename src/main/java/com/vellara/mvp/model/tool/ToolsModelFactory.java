/*
 * Dagger factory that builds a ToolsModel from an injected repository-manager provider. The static
 * create does the same as the constructor, and get does the building.
 */
package com.vellara.mvp.model.tool;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ToolsModelFactory implements Factory<ToolsModel> {

    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public ToolsModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
        super();
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    public static ToolsModelFactory create(
            Provider<IRepositoryManager> repositoryManagerProvider) {
        return new ToolsModelFactory(repositoryManagerProvider);
    }

    @Override
    public ToolsModel get() {
        // Each call passes the provider's current manager to a new ToolsModel, so callers never
        // share an instance through this factory.
        return new ToolsModel(repositoryManagerProvider.get());
    }

}
