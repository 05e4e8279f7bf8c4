/*
 * Builds a PlayerSelectPresenter per get() call by passing a PlayerSelectContract and a
 * RoleListView to its constructor. It then hands the new object to PlayerSelectPresenterInjector,
 * which sets an RxErrorHandler, the f_2 value and the Application. The factory holds only
 * providers, so the injected objects are resolved afresh each time get() runs rather than when the
 * factory is constructed.
 */
package com.vellara.mvp.presenter;

import android.app.Application;

import app.channel.PlayerSelectContract;
import app.channel.RoleListView;

import com.jess.arms.d.f_2;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PlayerSelectPresenterFactory implements Factory<PlayerSelectPresenter> {
  private final Provider<PlayerSelectContract> firstProvider;

  private final Provider<RoleListView> secondProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<f_2> managerProvider;

  private final Provider<Application> applicationProvider;

  public PlayerSelectPresenterFactory(Provider<PlayerSelectContract> firstProvider, Provider<RoleListView> secondProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<f_2> managerProvider, Provider<Application> applicationProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.managerProvider = managerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PlayerSelectPresenter get() {
    // Field injection must follow construction because the injector needs an existing instance.
    // Until these three calls finish, errorHandler, appManager and application on the presenter
    // are still unassigned.
    PlayerSelectPresenter instance =
    new PlayerSelectPresenter(firstProvider.get(), secondProvider.get());
    PlayerSelectPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    PlayerSelectPresenterInjector.injectManager(instance, managerProvider.get());
    PlayerSelectPresenterInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Equivalent to new PlayerSelectPresenterFactory with the same arguments.
   */
  public static PlayerSelectPresenterFactory create(Provider<PlayerSelectContract> firstProvider, Provider<RoleListView> secondProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<f_2> managerProvider, Provider<Application> applicationProvider) {
    return new PlayerSelectPresenterFactory(firstProvider, secondProvider, errorHandlerProvider, managerProvider, applicationProvider);
  }
}
