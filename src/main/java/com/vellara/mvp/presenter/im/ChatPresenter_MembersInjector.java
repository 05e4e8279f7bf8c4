/*
 * Sets ChatPresenter's mErrorHandler, mAppManager and mApplication fields directly, one value per
 * method, on an already constructed presenter.
 */
package com.vellara.mvp.presenter.im;

import android.app.Application;

import com.jess.arms.d.f_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ChatPresenter_MembersInjector {
  public static void injectErrorHandler(ChatPresenter instance, RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }

  public static void injectAppManager(ChatPresenter instance, f_2 appManager) {
    instance.mAppManager = appManager;
  }

  public static void injectApplication(ChatPresenter instance, Application application) {
    instance.mApplication = application;
  }
}
