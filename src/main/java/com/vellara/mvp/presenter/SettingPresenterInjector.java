/*
 * Assigns an Application, an f_2 value and an RxErrorHandler directly to a SettingPresenter's
 * fields. Each setter overwrites the current value and performs no null or state checks.
 */
package com.vellara.mvp.presenter;

import android.app.Application;

import com.jess.arms.d.f_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SettingPresenterInjector {
  public static void injectApplication(SettingPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectManager(SettingPresenter instance, f_2 appManager) {
    instance.appManager = appManager;
  }

  public static void injectErrorHandler(SettingPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
