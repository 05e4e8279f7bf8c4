/*
 * Sets the three injectable fields of a SearchAllPresenter by direct assignment, with no null
 * check. It works only because those fields are package-private and this class is in the same
 * package.
 */
package com.vellara.mvp.presenter.search;

import android.app.Application;

import com.jess.arms.d.f_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SearchAllPresenterMembersInjector {
  public static void injectErrorHandler(
      SearchAllPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectAppManager(SearchAllPresenter instance, f_2 appManager) {
    instance.appManager = appManager;
  }

  public static void injectApplication(SearchAllPresenter instance, Application application) {
    instance.application = application;
  }
}
