/*
 * Holds three static methods that write the error handler, the f_2 instance and the Application
 * into BTabStaticsPresenter's m-prefixed fields. BTabStaticsPresenterFactory calls them once the
 * presenter is constructed, and none of them checks its argument.
 */
package com.vellara.mvp.presenter.battle;

import android.app.Application;

import com.jess.arms.d.f_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BTabStaticsPresenterInjector {
  public static void injectApplication(BTabStaticsPresenter aBTabStaticsPresenter,
      Application Application) {
    aBTabStaticsPresenter.mApplication = Application;
  }

  public static void injectAppManager(BTabStaticsPresenter aBTabStaticsPresenter, f_2 appManager) {
    aBTabStaticsPresenter.mAppManager = appManager;
  }

  public static void injectErrorHandler(BTabStaticsPresenter aBTabStaticsPresenter,
      RxErrorHandler rxErrorHandler) {
    aBTabStaticsPresenter.mErrorHandler = rxErrorHandler;
  }
}
