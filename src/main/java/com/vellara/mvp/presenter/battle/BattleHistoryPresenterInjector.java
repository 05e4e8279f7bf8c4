/*
 * Static setters placing the error handler, the f_2 instance and the Application into
 * BattleHistoryPresenter's errorHandler, appManager and application fields.
 * BattleHistoryPresenterFactory calls them right after construction, and each assigns its argument
 * unchecked.
 */
package com.vellara.mvp.presenter.battle;

import android.app.Application;

import com.jess.arms.d.f_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BattleHistoryPresenterInjector {
  public static void injectApplication(BattleHistoryPresenter aBattleHistoryPresenter,
      Application Application) {
    aBattleHistoryPresenter.application = Application;
  }

  public static void injectAppManager(BattleHistoryPresenter aBattleHistoryPresenter,
      f_2 appManager) {
    aBattleHistoryPresenter.appManager = appManager;
  }

  public static void injectErrorHandler(BattleHistoryPresenter aBattleHistoryPresenter,
      RxErrorHandler rxErrorHandler) {
    aBattleHistoryPresenter.errorHandler = rxErrorHandler;
  }
}
