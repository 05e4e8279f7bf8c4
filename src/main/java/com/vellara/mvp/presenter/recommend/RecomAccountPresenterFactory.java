/*
 * Builds RecomAccountPresenter instances for Dagger. get() builds the presenter from the
 * FriendsModel2 and FriendsView providers, then assigns its error handler, f_2 and Application
 * through RecomAccountPresenterInjector. No instance is reused: each get() makes a new presenter
 * and asks every provider again. create is a static form of the constructor.
 */
package com.vellara.mvp.presenter.recommend;

import android.app.Application;

import app.friends.FriendsModel2;
import app.friends.FriendsView;

import com.jess.arms.d.f_2;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RecomAccountPresenterFactory implements Factory<RecomAccountPresenter> {
  private final Provider<FriendsModel2> modelProvider;

  private final Provider<FriendsView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<f_2> appManagerProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Saves the providers. None is called until get().
   */
  public RecomAccountPresenterFactory(
      Provider<FriendsModel2> modelProvider,
      Provider<FriendsView> viewProvider,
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
  public RecomAccountPresenter get() {
    // The model and view go in through the constructor. The other dependencies can only be set
    // after the object exists.
    RecomAccountPresenter instance = new RecomAccountPresenter(modelProvider.get(), viewProvider.get());
    RecomAccountPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    RecomAccountPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    RecomAccountPresenterInjector.injectApplication(instance, applicationProvider.get());
    // All three injected fields are set before the presenter is handed out.
    return instance;
  }

  public static RecomAccountPresenterFactory create(
      Provider<FriendsModel2> modelProvider,
      Provider<FriendsView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<f_2> appManagerProvider,
      Provider<Application> applicationProvider) {
    return new RecomAccountPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, appManagerProvider, applicationProvider);
  }
}
