/*
 * Creates MinePresenter objects for a dagger Factory. A ProfileService model and a ProfileView,
 * taken from two stored providers, feed the constructor. Afterwards errorHandler, appManager and
 * application are filled in through MinePresenterMembersInjector. Since nothing is cached here,
 * each get call reads all five providers once and hands back a fresh presenter.
 */
package com.vellara.mvp.presenter;

import android.app.Application;

import app.channel.ProfileService;
import app.channel.ProfileView;

import com.jess.arms.d.f_2;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MinePresenterFactory implements Factory<MinePresenter> {
  private final Provider<ProfileService> modelProvider;

  private final Provider<ProfileView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<f_2> appManagerProvider;

  private final Provider<Application> applicationProvider;

  public MinePresenterFactory(
      Provider<ProfileService> modelProvider,
      Provider<ProfileView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<f_2> appManagerProvider,
      Provider<Application> applicationProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.appManagerProvider = appManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * The injected fields arrive only after the constructor finishes, so MinePresenter must not use
   * them while being constructed.
   */
  @Override
  public MinePresenter get() {
    MinePresenter instance =
        new MinePresenter(modelProvider.get(), viewProvider.get());
    MinePresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    MinePresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    MinePresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Static alternative to the constructor that passes the five providers through unchanged.
   */
  public static MinePresenterFactory create(
      Provider<ProfileService> modelProvider,
      Provider<ProfileView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<f_2> appManagerProvider,
      Provider<Application> applicationProvider) {
    return new MinePresenterFactory(
        modelProvider, viewProvider, errorHandlerProvider, appManagerProvider, applicationProvider);
  }
}
