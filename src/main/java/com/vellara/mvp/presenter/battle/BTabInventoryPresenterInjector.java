/*
 * Static setters that assign the error handler, the f_2 instance and the Application to
 * BTabInventoryPresenter's mErrorHandler, mAppManager and mApplication fields. Its factory calls
 * all three after construction, and each stores its argument as given, null included.
 */
package com.vellara.mvp.presenter.battle;

import android.app.Application;

import com.jess.arms.d.f_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BTabInventoryPresenterInjector {
  public static void injectApplication(BTabInventoryPresenter aBTabInventoryPresenter,
      Application Application) {
    aBTabInventoryPresenter.mApplication = Application;
  }

  public static void injectAppManager(BTabInventoryPresenter aBTabInventoryPresenter,
      f_2 appManager) {
    aBTabInventoryPresenter.mAppManager = appManager;
  }

  public static void injectErrorHandler(BTabInventoryPresenter aBTabInventoryPresenter,
      RxErrorHandler rxErrorHandler) {
    aBTabInventoryPresenter.mErrorHandler = rxErrorHandler;
  }
}
