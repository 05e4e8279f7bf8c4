/*
 * Builds a ReplyDetailPresenter each time get() runs, in two stages. First the ReviewReplyModel
 * and ReviewView taken from their providers go to the constructor. Then the error handler, the f_2
 * value and the Application are handed to ReplyDetailPresenter_MembersInjector, which writes them
 * into the new instance. The constructor and create() only store the five providers and read none
 * of them, so values are produced only when get() is called.
 */
package com.vellara.mvp.presenter.community;

import android.app.Application;

import app.community.contract.ReviewReplyModel;
import app.community.contract.ReviewView;

import com.jess.arms.d.f_2;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ReplyDetailPresenter_Factory implements Factory<ReplyDetailPresenter> {
    private final Provider<ReviewReplyModel> modelProvider;
    private final Provider<ReviewView> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<f_2> appManagerProvider;
    private final Provider<Application> applicationProvider;

    public ReplyDetailPresenter_Factory(
            Provider<ReviewReplyModel> modelProvider,
            Provider<ReviewView> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<f_2> appManagerProvider,
            Provider<Application> applicationProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.appManagerProvider = appManagerProvider;
        this.applicationProvider = applicationProvider;
    }

    public static ReplyDetailPresenter_Factory create(
            Provider<ReviewReplyModel> modelProvider,
            Provider<ReviewView> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<f_2> appManagerProvider,
            Provider<Application> applicationProvider) {
        return new ReplyDetailPresenter_Factory(
        modelProvider, viewProvider, errorHandlerProvider, appManagerProvider, applicationProvider);
    }

    @Override
    public ReplyDetailPresenter get() {
        // The constructor receives only the model and view, and the other three values are written
        // in afterwards. Code running inside the ReplyDetailPresenter constructor therefore sees
        // those fields still unset.
        ReplyDetailPresenter instance = new ReplyDetailPresenter(modelProvider.get(), viewProvider.get());
        // Each of the five providers is read exactly once per get(). Java evaluates arguments left
        // to right, so the order is model, view, error handler, f_2 and then Application.
        ReplyDetailPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        ReplyDetailPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
        ReplyDetailPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
        return instance;
    }
}
