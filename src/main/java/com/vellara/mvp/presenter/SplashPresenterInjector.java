/*
 * Static helpers that write an Application, an f_2 value and an RxErrorHandler into a
 * SplashPresenter's fields, with the handler going into errorHandler. Values are assigned as
 * given, null included.
 */
package com.vellara.mvp.presenter;

import android.app.Application;

import com.jess.arms.d.f_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SplashPresenterInjector {
  public static void injectApplication(SplashPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectManager(SplashPresenter instance, f_2 appManager) {
    instance.appManager = appManager;
  }

  public static void injectErrorHandler(SplashPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
