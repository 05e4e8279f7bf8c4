/*
 * Assigns the error handler, the f_2 instance and the Application to BattleAllHeroPresenter's
 * mErrorHandler, mAppManager and mApplication fields through static methods.
 * BattleAllHeroPresenterFactory invokes them right after construction, and no argument is
 * validated.
 */
package com.vellara.mvp.presenter.battle;

import android.app.Application;

import com.jess.arms.d.f_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BattleAllHeroPresenterInjector {
  public static void injectApplication(BattleAllHeroPresenter aBattleAllHeroPresenter,
      Application Application) {
    aBattleAllHeroPresenter.mApplication = Application;
  }

  public static void injectAppManager(BattleAllHeroPresenter aBattleAllHeroPresenter,
      f_2 appManager) {
    aBattleAllHeroPresenter.mAppManager = appManager;
  }

  public static void injectErrorHandler(BattleAllHeroPresenter aBattleAllHeroPresenter,
      RxErrorHandler rxErrorHandler) {
    aBattleAllHeroPresenter.mErrorHandler = rxErrorHandler;
  }
}
