/*
 * Writes HrRankPresenter's package-private dependency fields. It must share the presenter's
 * package to reach them, and each method replaces one field's value.
 */
package com.vellara.mvp.presenter.rank;

import android.app.Application;

import com.jess.arms.d.f_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HrRankPresenterInjector {
  public static void injectApplication(HrRankPresenter target, Application application) {
    target.application = application;
  }

  public static void injectAppManager(HrRankPresenter target, f_2 appManager) {
    target.appManager = appManager;
  }

  public static void injectErrorHandler(HrRankPresenter target, RxErrorHandler errorHandler) {
    target.errorHandler = errorHandler;
  }
}
