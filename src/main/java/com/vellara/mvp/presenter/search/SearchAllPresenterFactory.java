/*
 * Builds a new SearchAllPresenter on each get() call from five providers. The model and view go
 * through the constructor, and the other three values are set afterwards through
 * SearchAllPresenterMembersInjector. Every provider is asked for a value on every get(), so
 * whether the presenters share an error handler or application object depends only on what each
 * provider returns. The static create method only forwards its arguments to the constructor.
 */
package com.vellara.mvp.presenter.search;

import android.app.Application;

import app.search.SearchModel2;
import app.search.SearchView;

import com.jess.arms.d.f_2;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SearchAllPresenterFactory implements Factory<SearchAllPresenter> {
  private final Provider<SearchModel2> modelProvider;

  private final Provider<SearchView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<f_2> appManagerProvider;

  private final Provider<Application> applicationProvider;

  public SearchAllPresenterFactory(
      Provider<SearchModel2> modelProvider,
      Provider<SearchView> viewProvider,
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
  public SearchAllPresenter get() {
    // The constructor takes only the model and view. The fields set on the next three lines are
    // still null when the instance first exists, so nothing may read them before get() returns.
    SearchAllPresenter instance =
        new SearchAllPresenter(
            modelProvider.get(),
            viewProvider.get());
    SearchAllPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    SearchAllPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    SearchAllPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Same result as calling the constructor directly, with the arguments in the same order.
   */
  public static SearchAllPresenterFactory create(
      Provider<SearchModel2> modelProvider,
      Provider<SearchView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<f_2> appManagerProvider,
      Provider<Application> applicationProvider) {
    return new SearchAllPresenterFactory(
        modelProvider, viewProvider, errorHandlerProvider, appManagerProvider, applicationProvider);
  }
}
