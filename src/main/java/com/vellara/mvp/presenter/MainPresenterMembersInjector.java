/*
 * Sets the errorHandler, appManager and application fields of a MainPresenter by direct
 * assignment. This relies on those fields being visible within this package, and each method
 * touches only its own field.
 */
package com.vellara.mvp.presenter;

import android.app.Application;

import com.jess.arms.d.f_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MainPresenterMembersInjector {

  public static void injectApplication(MainPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectErrorHandler(MainPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectAppManager(MainPresenter instance, f_2 appManager) {
    instance.appManager = appManager;
  }
}
