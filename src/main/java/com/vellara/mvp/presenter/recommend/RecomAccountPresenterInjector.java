/*
 * Assigns RecomAccountPresenter's package-private dependency fields. It must stay in that package,
 * and each call replaces the previous value of one field.
 */
package com.vellara.mvp.presenter.recommend;

import android.app.Application;

import com.jess.arms.d.f_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RecomAccountPresenterInjector {
  public static void injectApplication(RecomAccountPresenter target, Application application) {
    target.application = application;
  }

  public static void injectAppManager(RecomAccountPresenter target, f_2 appManager) {
    target.appManager = appManager;
  }

  public static void injectErrorHandler(RecomAccountPresenter target, RxErrorHandler errorHandler) {
    target.errorHandler = errorHandler;
  }
}
