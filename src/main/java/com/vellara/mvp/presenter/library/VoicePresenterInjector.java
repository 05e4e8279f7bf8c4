/*
 * Sets an RxErrorHandler on an already built VoicePresenter by writing its mErrorHandler field
 * directly, so call it after construction.
 */
package com.vellara.mvp.presenter.library;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class VoicePresenterInjector {
    public static void injectRxErrorHandler(
            VoicePresenter instance,
            RxErrorHandler rxErrorHandler) {
        instance.mErrorHandler = rxErrorHandler;
    }
}
