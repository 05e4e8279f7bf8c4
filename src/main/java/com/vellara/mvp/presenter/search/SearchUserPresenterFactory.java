/*
 * Builds a new SearchUserPresenter on each get() call. It constructs it from the model and view
 * providers, then sets the error handler, the second injected value and the application through
 * SearchUserPresenterMembersInjector. Every call asks each of the five providers again, so whether
 * presenters share objects depends on what those providers return. The static create method only
 * wraps the constructor, taking the same five providers in the same order.
 */
package com.vellara.mvp.presenter.search;

import android.app.Application;

import app.search.SearchAccountModel;
import app.search.SearchAccountView;

import com.jess.arms.d.f_2;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SearchUserPresenterFactory implements Factory<SearchUserPresenter> {
  private final Provider<SearchAccountModel> modelProvider;

  private final Provider<SearchAccountView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<f_2> appManagerProvider;

  private final Provider<Application> applicationProvider;

  public SearchUserPresenterFactory(
      Provider<SearchAccountModel> modelProvider,
      Provider<SearchAccountView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<f_2> appManagerProvider,
      Provider<Application> applicationProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.appManagerProvider = appManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SearchUserPresenter get() {
    // The error handler, the second injected value and the application are null until the next
    // three lines assign them.
    SearchUserPresenter instance =
        new SearchUserPresenter(
            modelProvider.get(),
            viewProvider.get());
    SearchUserPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    SearchUserPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    SearchUserPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Equivalent to the public constructor, and provided as a static entry point.
   */
  public static SearchUserPresenterFactory create(
      Provider<SearchAccountModel> modelProvider,
      Provider<SearchAccountView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<f_2> appManagerProvider,
      Provider<Application> applicationProvider) {
    return new SearchUserPresenterFactory(
        modelProvider, viewProvider, errorHandlerProvider, appManagerProvider, applicationProvider);
  }
}
