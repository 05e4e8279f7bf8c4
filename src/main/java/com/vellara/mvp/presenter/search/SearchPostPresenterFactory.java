/*
 * Builds a new SearchPostPresenter on each get() call. It constructs the presenter from the model
 * and view providers, then sets the error handler, the second injected value and the application
 * through SearchPostPresenterMembersInjector. Every provider is asked again on each call, so
 * whether presenters share these values depends on the providers. The static create method yields
 * a factory identical to one built with the public constructor from the same five providers.
 */
package com.vellara.mvp.presenter.search;

import android.app.Application;

import app.search.SearchResultView;
import app.search.TopicListModel;

import com.jess.arms.d.f_2;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SearchPostPresenterFactory implements Factory<SearchPostPresenter> {
  private final Provider<TopicListModel> modelProvider;

  private final Provider<SearchResultView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<f_2> appManagerProvider;

  private final Provider<Application> applicationProvider;

  public SearchPostPresenterFactory(
      Provider<TopicListModel> modelProvider,
      Provider<SearchResultView> viewProvider,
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
  public SearchPostPresenter get() {
    // Only the model and view are available at construction. The other three fields stay null
    // until the injector calls below.
    SearchPostPresenter instance =
        new SearchPostPresenter(
            modelProvider.get(),
            viewProvider.get());
    SearchPostPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    SearchPostPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    SearchPostPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Forwards its arguments to the constructor in the same order.
   */
  public static SearchPostPresenterFactory create(
      Provider<TopicListModel> modelProvider,
      Provider<SearchResultView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<f_2> appManagerProvider,
      Provider<Application> applicationProvider) {
    return new SearchPostPresenterFactory(
        modelProvider, viewProvider, errorHandlerProvider, appManagerProvider, applicationProvider);
  }
}
