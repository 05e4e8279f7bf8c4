/*
 * Static methods that store the error handler, the f_2 instance and the Application in
 * BattleDetailPresenter2's errorHandler, appManager and application fields.
 * BattleDetailPresenter2Factory calls all three after constructing it, and none checks for null.
 */
package com.vellara.mvp.presenter.battle;

import android.app.Application;

import com.jess.arms.d.f_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BattleDetailPresenter2Injector {
  public static void injectApplication(BattleDetailPresenter2 aBattleDetailPresenter2,
      Application Application) {
    aBattleDetailPresenter2.application = Application;
  }

  public static void injectAppManager(BattleDetailPresenter2 aBattleDetailPresenter2,
      f_2 appManager) {
    aBattleDetailPresenter2.appManager = appManager;
  }

  public static void injectErrorHandler(BattleDetailPresenter2 aBattleDetailPresenter2,
      RxErrorHandler rxErrorHandler) {
    aBattleDetailPresenter2.errorHandler = rxErrorHandler;
  }
}
