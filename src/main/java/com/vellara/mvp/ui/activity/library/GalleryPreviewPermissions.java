package com.vellara.mvp.ui.activity.library;

import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * Members injector of the gallery preview: hands the screen the RxPermissions its component built.
 */
public final class GalleryPreviewPermissions {
    private GalleryPreviewPermissions() {
    }

    public static void injectRxPermissions(GalleryPreviewActivity instance, RxPermissions rxPermissions) {
        instance.mRxPermissions = rxPermissions;
    }
}
