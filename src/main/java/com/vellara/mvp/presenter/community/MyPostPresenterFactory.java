/*
 * Dagger factory for MyPostPresenter that mixes constructor and field injection. get() constructs
 * the presenter from the TopicListModel and TopicListView providers. It then passes the error
 * handler, the f_2 value and the Application to MyPostPresenterMembersInjector, which writes them
 * into fields before the presenter is returned. create forwards its five providers to the
 * constructor.
 */
package com.vellara.mvp.presenter.community;

import android.app.Application;

import app.community.contract.TopicListModel;
import app.community.contract.TopicListView;

import com.jess.arms.d.f_2;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MyPostPresenterFactory implements Factory<MyPostPresenter> {
    private final Provider<TopicListModel> modelProvider;
    private final Provider<TopicListView> viewProvider;
    /**
     * The last three providers feed field injection only; the constructor takes just the model and
     * view.
     */
    private final Provider<RxErrorHandler> rxErrorHandlerProvider;
    private final Provider<f_2> appManagerProvider;
    private final Provider<Application> applicationProvider;

    public MyPostPresenterFactory(Provider<TopicListModel> modelProvider, Provider<TopicListView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<f_2> appManagerProvider, Provider<Application> applicationProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.rxErrorHandlerProvider = rxErrorHandlerProvider;
        this.appManagerProvider = appManagerProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public MyPostPresenter get() {
        // Constructor arguments come first; the injected fields stay unset until the three calls
        // below run, so nothing inside the constructor may use them.
        MyPostPresenter result = new MyPostPresenter(modelProvider.get(), viewProvider.get());
        MyPostPresenterMembersInjector.injectErrorHandler(result, rxErrorHandlerProvider.get());
        // This value ends up in the presenter's imageLoader field.
        MyPostPresenterMembersInjector.injectAppManager(result, appManagerProvider.get());
        MyPostPresenterMembersInjector.injectApplication(result, applicationProvider.get());
        return result;
    }

    public static MyPostPresenterFactory create(Provider<TopicListModel> modelProvider, Provider<TopicListView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<f_2> appManagerProvider,
                                                Provider<Application> applicationProvider) {
        return new MyPostPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, appManagerProvider, applicationProvider);
    }
}
