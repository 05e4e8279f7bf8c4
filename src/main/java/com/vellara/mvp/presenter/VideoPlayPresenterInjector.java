/*
 * Static setters that place an Application, an f_2 value and an RxErrorHandler into a
 * VideoPlayPresenter's fields by plain assignment, with no null checks and no guard against being
 * called twice.
 */
package com.vellara.mvp.presenter;

import android.app.Application;

import com.jess.arms.d.f_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class VideoPlayPresenterInjector {
  public static void injectApplication(VideoPlayPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectManager(VideoPlayPresenter instance, f_2 appManager) {
    instance.appManager = appManager;
  }

  public static void injectErrorHandler(VideoPlayPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
