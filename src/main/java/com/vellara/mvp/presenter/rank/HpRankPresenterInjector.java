/*
 * Assigns HpRankPresenter's dependency fields after it is built. The fields have no access
 * modifier, so this class must stay in the presenter's package.
 */
package com.vellara.mvp.presenter.rank;

import android.app.Application;

import com.jess.arms.d.f_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HpRankPresenterInjector {
  public static void injectApplication(HpRankPresenter target, Application application) {
    // Overwrites any earlier value without checks. A null argument is stored as is.
    target.application = application;
  }

  public static void injectAppManager(HpRankPresenter target, f_2 appManager) {
    target.appManager = appManager;
  }

  public static void injectErrorHandler(HpRankPresenter target, RxErrorHandler errorHandler) {
    target.errorHandler = errorHandler;
  }
}
