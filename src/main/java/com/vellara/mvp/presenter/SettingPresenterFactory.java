/*
 * Assembles a SettingPresenter from a SettingContract and a SettingModule passed to its
 * constructor, then has SettingPresenterInjector set the RxErrorHandler, the f_2 value and the
 * Application. Every get() call builds a new presenter and queries all five providers once each,
 * in declaration order.
 */
package com.vellara.mvp.presenter;

import android.app.Application;

import app.channel.SettingContract;
import app.channel.SettingModule;

import com.jess.arms.d.f_2;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SettingPresenterFactory implements Factory<SettingPresenter> {
  private final Provider<SettingContract> firstProvider;

  private final Provider<SettingModule> secondProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<f_2> managerProvider;

  private final Provider<Application> applicationProvider;

  public SettingPresenterFactory(Provider<SettingContract> firstProvider, Provider<SettingModule> secondProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<f_2> managerProvider, Provider<Application> applicationProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.managerProvider = managerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SettingPresenter get() {
    // If any provider's get() throws here or below, the exception escapes before the instance is
    // returned, and the partly injected presenter is discarded.
    SettingPresenter instance =
    new SettingPresenter(firstProvider.get(), secondProvider.get());
    SettingPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    SettingPresenterInjector.injectManager(instance, managerProvider.get());
    SettingPresenterInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Static shorthand for the constructor; the providers are kept as given and not checked for
   * null.
   */
  public static SettingPresenterFactory create(Provider<SettingContract> firstProvider, Provider<SettingModule> secondProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<f_2> managerProvider, Provider<Application> applicationProvider) {
    return new SettingPresenterFactory(firstProvider, secondProvider, errorHandlerProvider, managerProvider, applicationProvider);
  }
}
