/*
 * Assigns the three package-private fields of an already constructed AddCharacterPresenter, one
 * static setter per field, as AddCharacterPresenterFactory.get() does. No checks are made, so a
 * null argument is stored as is.
 */
package com.vellara.mvp.presenter.player;

import android.app.Application;

import com.jess.arms.d.f_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AddCharacterPresenterMembersInjector {
  public static void injectErrorHandler(
      AddCharacterPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(AddCharacterPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectAppManager(AddCharacterPresenter instance, f_2 appManager) {
    instance.appManager = appManager;
  }
}
