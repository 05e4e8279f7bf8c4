/*
 * Assigns dependencies straight into a VideoDetailActPresenter after it is constructed: the
 * Application, the f_2 value and the RxErrorHandler, which is stored in errorHandler. Each setter
 * replaces whatever was there before.
 */
package com.vellara.mvp.presenter;

import android.app.Application;

import com.jess.arms.d.f_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class VideoDetailActPresenterInjector {
  public static void injectApplication(VideoDetailActPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectManager(VideoDetailActPresenter instance, f_2 appManager) {
    instance.appManager = appManager;
  }

  public static void injectErrorHandler(VideoDetailActPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
