/*
 * Sets PrRankPresenter's three package-private dependency fields. Placing it in the same package
 * is what gives it access, and each method overwrites one field.
 */
package com.vellara.mvp.presenter.rank;

import android.app.Application;

import com.jess.arms.d.f_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PrRankPresenterInjector {
  public static void injectApplication(PrRankPresenter target, Application application) {
    target.application = application;
  }

  public static void injectAppManager(PrRankPresenter target, f_2 appManager) {
    target.appManager = appManager;
  }

  public static void injectErrorHandler(PrRankPresenter target, RxErrorHandler errorHandler) {
    target.errorHandler = errorHandler;
  }
}
