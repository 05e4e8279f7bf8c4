/*
 * Sets mErrorHandler on an AccountPresenter that has already been built, separately from its model
 * and view.
 */
package com.vellara.mvp.presenter.mine;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AccountPresenterMembersInjector {
  public static void injectErrorHandler(AccountPresenter instance, RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }
}
