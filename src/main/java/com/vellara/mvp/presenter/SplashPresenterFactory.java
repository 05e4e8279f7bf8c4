/*
 * Produces a SplashPresenter per get() call. A SplashContract and a NewsView go to the
 * constructor, after which SplashPresenterInjector sets the error handler, the f_2 value and the
 * Application on the new object. Providers are held rather than their values, so each call
 * resolves all five dependencies again.
 */
package com.vellara.mvp.presenter;

import android.app.Application;

import app.channel.NewsView;
import app.channel.SplashContract;

import com.jess.arms.d.f_2;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SplashPresenterFactory implements Factory<SplashPresenter> {
  private final Provider<SplashContract> firstProvider;

  private final Provider<NewsView> secondProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<f_2> managerProvider;

  private final Provider<Application> applicationProvider;

  public SplashPresenterFactory(Provider<SplashContract> firstProvider, Provider<NewsView> secondProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<f_2> managerProvider, Provider<Application> applicationProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.managerProvider = managerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SplashPresenter get() {
    // Those three fields are unset during construction, so code in the SplashPresenter constructor
    // that reads them would see null.
    SplashPresenter instance =
    new SplashPresenter(firstProvider.get(), secondProvider.get());
    SplashPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    SplashPresenterInjector.injectManager(instance, managerProvider.get());
    SplashPresenterInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Same result as the public constructor; no validation of the providers happens here.
   */
  public static SplashPresenterFactory create(Provider<SplashContract> firstProvider, Provider<NewsView> secondProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<f_2> managerProvider, Provider<Application> applicationProvider) {
    return new SplashPresenterFactory(firstProvider, secondProvider, errorHandlerProvider, managerProvider, applicationProvider);
  }
}
