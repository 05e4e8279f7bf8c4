/*
 * Writes the error handler, the f_2 value and the Application straight into ChannelChatPresenter's
 * fields, so those fields must stay reachable from this package.
 */
package com.vellara.mvp.presenter.im;

import android.app.Application;

import com.jess.arms.d.f_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ChannelChatPresenter_MembersInjector {
  public static void injectApplication(ChannelChatPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectAppManager(ChannelChatPresenter instance, f_2 appManager) {
    instance.appManager = appManager;
  }

  /**
   * The handler lands in the field named rxErrorHandler.
   */
  public static void injectErrorHandler(ChannelChatPresenter instance, RxErrorHandler errorHandler) {
    instance.rxErrorHandler = errorHandler;
  }
}
