/*
 * Writes dependencies straight into AccountBindingActPresenter fields after construction, with one
 * static setter per field. Each call overwrites the field with no null check, and the factory
 * calls them in error handler, manager, application order.
 */
package com.vellara.mvp.presenter;

import android.app.Application;

import com.jess.arms.d.f_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AccountBindingActPresenterInjector {
  public static void injectApplication(AccountBindingActPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectManager(AccountBindingActPresenter instance, f_2 appManager) {
    instance.appManager = appManager;
  }

  public static void injectErrorHandler(AccountBindingActPresenter instance,
      RxErrorHandler rxErrorHandler) {
    instance.rxErrorHandler = rxErrorHandler;
  }
}
