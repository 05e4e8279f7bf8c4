package com.vellara.mvp.presenter.community;

import app.community.contract.NoticeModel2;
import app.community.contract.NoticeView;

import dagger.internal.b_2;

import e.a.a;

/**
 * Builds a new NoticePresenter on every get from fresh provider values; no field injection
 * follows.
 */
public final class NoticePresenterFactory implements b_2<NoticePresenter> {
    private final a<NoticeModel2> modelProvider;
    private final a<NoticeView> viewProvider;

    public NoticePresenterFactory(a<NoticeModel2> modelProvider, a<NoticeView> viewProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public NoticePresenter get() {
        return new NoticePresenter(modelProvider.get(), viewProvider.get());
    }

    public static NoticePresenterFactory create(a<NoticeModel2> modelProvider, a<NoticeView> viewProvider) {
        return new NoticePresenterFactory(modelProvider, viewProvider);
    }
}
