/*
 * Writes the error handler, the f_2 instance and the Application into BattleDetailPresenter's
 * errorHandler, appManager and application fields through three static setters. Its factory calls
 * them after construction, and each stores whatever it is given.
 */
package com.vellara.mvp.presenter.battle;

import android.app.Application;

import com.jess.arms.d.f_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BattleDetailPresenterInjector {
  public static void injectApplication(BattleDetailPresenter aBattleDetailPresenter,
      Application Application) {
    aBattleDetailPresenter.application = Application;
  }

  public static void injectAppManager(BattleDetailPresenter aBattleDetailPresenter,
      f_2 appManager) {
    aBattleDetailPresenter.appManager = appManager;
  }

  public static void injectErrorHandler(BattleDetailPresenter aBattleDetailPresenter,
      RxErrorHandler rxErrorHandler) {
    aBattleDetailPresenter.errorHandler = rxErrorHandler;
  }
}
