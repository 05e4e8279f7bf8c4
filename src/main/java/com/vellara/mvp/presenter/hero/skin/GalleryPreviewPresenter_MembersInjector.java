/*
 * Assigns an RxErrorHandler to a GalleryPreviewPresenter's mErrorHandler field after the presenter
 * has been constructed.
 */
package com.vellara.mvp.presenter.hero.skin;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class GalleryPreviewPresenter_MembersInjector {
  public static void injectErrorHandler(GalleryPreviewPresenter instance, RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }
}
