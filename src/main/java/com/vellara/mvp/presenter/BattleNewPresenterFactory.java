/*
 * Creates a fresh BattleNewPresenter on each get() call. A RoleService and a RoleView from the
 * first two providers go to the constructor, then BattleNewPresenterInjector fills in the error
 * handler, the f_2 value and the Application. Providers are only stored here, and each is asked
 * for a value once per get() call.
 */
package com.vellara.mvp.presenter;

import android.app.Application;

import app.channel.RoleService;
import app.channel.RoleView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BattleNewPresenterFactory implements Factory<BattleNewPresenter> {
  private final Provider<RoleService> firstProvider;

  private final Provider<RoleView> secondProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<com.jess.arms.d.f_2> managerProvider;

  private final Provider<Application> applicationProvider;

  public BattleNewPresenterFactory(Provider<RoleService> firstProvider, Provider<RoleView> secondProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<com.jess.arms.d.f_2> managerProvider, Provider<Application> applicationProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.managerProvider = managerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public BattleNewPresenter get() {
    // Constructor arguments are resolved first, firstProvider before secondProvider. The three
    // injected fields remain unset until the injector calls below complete.
    BattleNewPresenter instance =
    new BattleNewPresenter(firstProvider.get(), secondProvider.get());
    BattleNewPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    BattleNewPresenterInjector.injectManager(instance, managerProvider.get());
    BattleNewPresenterInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Same as calling the constructor directly; none of the five providers is checked for null here.
   */
  public static BattleNewPresenterFactory create(Provider<RoleService> firstProvider, Provider<RoleView> secondProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<com.jess.arms.d.f_2> managerProvider, Provider<Application> applicationProvider) {
    return new BattleNewPresenterFactory(firstProvider, secondProvider, errorHandlerProvider, managerProvider, applicationProvider);
  }
}
