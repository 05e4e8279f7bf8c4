/*
 * Static setters for BattleAllSkinPresenter's errorHandler, appManager and application fields,
 * used by its factory after construction. They can reach these package-private fields only because
 * they share the presenter's package.
 */
package com.vellara.mvp.presenter.battle;

import android.app.Application;

import com.jess.arms.d.f_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BattleAllSkinPresenterInjector {
  public static void injectApplication(BattleAllSkinPresenter aBattleAllSkinPresenter,
      Application Application) {
    aBattleAllSkinPresenter.application = Application;
  }

  public static void injectAppManager(BattleAllSkinPresenter aBattleAllSkinPresenter,
      f_2 appManager) {
    aBattleAllSkinPresenter.appManager = appManager;
  }

  public static void injectErrorHandler(BattleAllSkinPresenter aBattleAllSkinPresenter,
      RxErrorHandler rxErrorHandler) {
    aBattleAllSkinPresenter.errorHandler = rxErrorHandler;
  }
}
