/*
 * Writes an Application, an f_2 value and an RxErrorHandler directly into a VideoTagPresenter's
 * fields. Each call overwrites the previous value and accepts null.
 */
package com.vellara.mvp.presenter;

import android.app.Application;

import com.jess.arms.d.f_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class VideoTagPresenterInjector {
  public static void injectApplication(VideoTagPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectManager(VideoTagPresenter instance, f_2 appManager) {
    instance.appManager = appManager;
  }

  public static void injectErrorHandler(VideoTagPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
