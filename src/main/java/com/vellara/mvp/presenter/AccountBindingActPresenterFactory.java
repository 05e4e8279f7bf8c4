/*
 * Assembles an AccountBindingActPresenter in two phases. First an AccountBindService and an
 * AccountView go to its constructor, then AccountBindingActPresenterInjector sets an
 * RxErrorHandler, the f_2 value and the Application as fields. The five providers are stored
 * unchecked at construction and only queried inside get(), which builds a new presenter on every
 * call.
 */
package com.vellara.mvp.presenter;

import android.app.Application;

import app.channel.AccountBindService;
import app.channel.AccountView;

import com.jess.arms.d.f_2;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AccountBindingActPresenterFactory implements Factory<AccountBindingActPresenter> {
  private final Provider<AccountBindService> firstProvider;

  private final Provider<AccountView> secondProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<f_2> managerProvider;

  private final Provider<Application> applicationProvider;

  public AccountBindingActPresenterFactory(Provider<AccountBindService> firstProvider, Provider<AccountView> secondProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<f_2> managerProvider, Provider<Application> applicationProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.managerProvider = managerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AccountBindingActPresenter get() {
    // The error handler, manager and application fields are still unset while the
    // AccountBindingActPresenter constructor runs, so that constructor cannot rely on them.
    AccountBindingActPresenter instance =
    new AccountBindingActPresenter(firstProvider.get(), secondProvider.get());
    AccountBindingActPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    AccountBindingActPresenterInjector.injectManager(instance, managerProvider.get());
    AccountBindingActPresenterInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Static entry point equivalent to the constructor. A null provider is not caught here and only
   * fails with a NullPointerException when get() dereferences it.
   */
  public static AccountBindingActPresenterFactory create(Provider<AccountBindService> firstProvider, Provider<AccountView> secondProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<f_2> managerProvider, Provider<Application> applicationProvider) {
    return new AccountBindingActPresenterFactory(firstProvider, secondProvider, errorHandlerProvider, managerProvider, applicationProvider);
  }
}
