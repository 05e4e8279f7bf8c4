/*
 * Assigns the three injectable fields of a SearchHeroPresenter by direct field access, without
 * checking for null. This relies on the fields being package-private in the same package.
 */
package com.vellara.mvp.presenter.search;

import android.app.Application;

import com.jess.arms.d.f_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SearchHeroPresenterMembersInjector {
  public static void injectErrorHandler(
      SearchHeroPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectAppManager(SearchHeroPresenter instance, f_2 appManager) {
    instance.appManager = appManager;
  }

  public static void injectApplication(SearchHeroPresenter instance, Application application) {
    instance.application = application;
  }
}
