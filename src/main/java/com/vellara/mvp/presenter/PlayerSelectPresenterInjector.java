/*
 * Sets the Application, f_2 and RxErrorHandler fields of a PlayerSelectPresenter by direct
 * assignment. The error handler lands in the field errorHandler, and repeated calls simply replace
 * the stored value.
 */
package com.vellara.mvp.presenter;

import android.app.Application;

import com.jess.arms.d.f_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PlayerSelectPresenterInjector {
  public static void injectApplication(PlayerSelectPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectManager(PlayerSelectPresenter instance, f_2 appManager) {
    instance.appManager = appManager;
  }

  public static void injectErrorHandler(PlayerSelectPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
