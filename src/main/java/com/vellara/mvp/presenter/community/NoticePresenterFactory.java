/*
 * Dagger factory for NoticePresenter: get() asks the NoticeModel2 and NoticeView providers for
 * values and passes them to the constructor. create is a static route to the same constructor.
 */
package com.vellara.mvp.presenter.community;

import app.community.contract.NoticeModel2;
import app.community.contract.NoticeView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NoticePresenterFactory implements Factory<NoticePresenter> {
    private final Provider<NoticeModel2> modelProvider;
    private final Provider<NoticeView> viewProvider;

    public NoticePresenterFactory(Provider<NoticeModel2> modelProvider, Provider<NoticeView> viewProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public NoticePresenter get() {
        // Nothing beyond the two constructor arguments is injected here.
        return new NoticePresenter(modelProvider.get(), viewProvider.get());
    }

    public static NoticePresenterFactory create(Provider<NoticeModel2> modelProvider, Provider<NoticeView> viewProvider) {
        return new NoticePresenterFactory(modelProvider, viewProvider);
    }
}
