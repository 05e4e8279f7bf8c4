/*
 * Provides EsportVideoDiscussionPresenter instances for injection. The ChatModel2 and ChatView
 * providers are kept as given and read only inside get(), which takes one value from each and
 * builds a new presenter without any further member injection.
 */
package com.vellara.mvp.presenter.esport;

import app.esports.contract.ChatModel2;
import app.esports.contract.ChatView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EsportVideoDiscussionPresenter_Factory implements Factory<EsportVideoDiscussionPresenter> {
    private final Provider<ChatModel2> modelProvider;
    private final Provider<ChatView> viewProvider;

    public EsportVideoDiscussionPresenter_Factory(
            Provider<ChatModel2> modelProvider, Provider<ChatView> viewProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
    }

    public static EsportVideoDiscussionPresenter_Factory create(
            Provider<ChatModel2> modelProvider, Provider<ChatView> viewProvider) {
        return new EsportVideoDiscussionPresenter_Factory(modelProvider, viewProvider);
    }

    @Override
    public EsportVideoDiscussionPresenter get() {
        // A new presenter comes back on every call. The factory caches nothing, so any sharing of
        // the model or view has to come from the providers.
        return new EsportVideoDiscussionPresenter(modelProvider.get(), viewProvider.get());
    }
}
