/*
 * Static setters that assign the Application, the f_2 value and the RxErrorHandler directly to a
 * BattleNewPresenter's fields, overwriting any earlier value and accepting null without complaint.
 */
package com.vellara.mvp.presenter;

import android.app.Application;

import com.jess.arms.d.f_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BattleNewPresenterInjector {
  public static void injectApplication(BattleNewPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectManager(BattleNewPresenter instance, f_2 appManager) {
    instance.appManager = appManager;
  }

  public static void injectErrorHandler(BattleNewPresenter instance,
      RxErrorHandler rxErrorHandler) {
    instance.rxErrorHandler = rxErrorHandler;
  }
}
