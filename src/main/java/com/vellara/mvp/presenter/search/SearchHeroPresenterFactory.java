/*
 * Builds a new SearchHeroPresenter on each get() call. It passes the model and view providers'
 * values to the constructor, then fills the error handler, the second injected value and the
 * application through SearchHeroPresenterMembersInjector. Each get() asks every provider again, so
 * sharing between presenters depends on the providers. The static create method returns a factory
 * wired exactly as the public constructor would.
 */
package com.vellara.mvp.presenter.search;

import android.app.Application;

import app.search.HeroListView;
import app.search.TopicModel2;

import com.jess.arms.d.f_2;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SearchHeroPresenterFactory implements Factory<SearchHeroPresenter> {
  private final Provider<TopicModel2> modelProvider;

  private final Provider<HeroListView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<f_2> appManagerProvider;

  private final Provider<Application> applicationProvider;

  public SearchHeroPresenterFactory(
      Provider<TopicModel2> modelProvider,
      Provider<HeroListView> viewProvider,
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
  public SearchHeroPresenter get() {
    // The three injected fields are null until the following calls run, so the instance must not
    // be used before get() returns.
    SearchHeroPresenter instance =
        new SearchHeroPresenter(
            modelProvider.get(),
            viewProvider.get());
    SearchHeroPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    SearchHeroPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    SearchHeroPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Forwards its five providers unchanged to the constructor.
   */
  public static SearchHeroPresenterFactory create(
      Provider<TopicModel2> modelProvider,
      Provider<HeroListView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<f_2> appManagerProvider,
      Provider<Application> applicationProvider) {
    return new SearchHeroPresenterFactory(
        modelProvider, viewProvider, errorHandlerProvider, appManagerProvider, applicationProvider);
  }
}
