// Stand-in for XPopup's XPopup.Builder (obfuscated name): collects the popup settings and hands them
// to the popup it is given (a(popup) / asCustom), or builds an image viewer.
package com.lxj.xpopup.a;

import android.content.Context;
import android.widget.ImageView;

import com.lxj.xpopup.c.b_2;
import com.lxj.xpopup.c.f_2;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.e.e_2;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;

import java.util.Collections;
import java.util.List;

public class a_2 {
    private final Context context;
    private boolean dismissOnBackPressed = true;
    private boolean hasShadowBg = true;
    private boolean dismissOnTouchOutside = true;
    private e_2 callback;

    public a_2(Context context) {
        this.context = context;
    }

    /** Whether Back dismisses the popup. */
    public a_2 a(boolean dismissOnBackPressed) {
        this.dismissOnBackPressed = dismissOnBackPressed;
        return this;
    }

    /** Whether the window behind is dimmed. */
    public a_2 b(boolean hasShadowBg) {
        this.hasShadowBg = hasShadowBg;
        return this;
    }

    /** Whether a tap outside the content dismisses the popup. */
    public a_2 c(boolean dismissOnTouchOutside) {
        this.dismissOnTouchOutside = dismissOnTouchOutside;
        return this;
    }

    public a_2 a(e_2 callback) {
        this.callback = callback;
        return this;
    }

    public b_2 a(b_2 popup) {
        popup.applySettings(dismissOnBackPressed, hasShadowBg, dismissOnTouchOutside, callback);
        return popup;
    }

    public b_2 asCustom(b_2 popup) {
        return a(popup);
    }

    public f_2 a(ImageView srcView, Object url, com.lxj.xpopup.e.f_2 loader) {
        return a(srcView, 0, Collections.singletonList(url), false, false, -1, -1, -1, true, null, loader);
    }

    public f_2 a(ImageView srcView, int position, List<?> urls, boolean isInfinite, boolean isShowPlaceHolder,
                 int placeholderColor, int placeholderStroke, int placeholderRadius, boolean isShowSaveBtn,
                 com.lxj.xpopup.e.c_2 listener, com.lxj.xpopup.e.f_2 loader) {
        // isInfinite, the placeholder settings and isShowSaveBtn are ignored here, unlike XPopup,
        // where they let the pages loop, draw a placeholder and show a save button.
        ImageViewerPopupView popup = new ImageViewerPopupView(context);
        popup.setImages(srcView, position, urls, listener, loader);
        a(popup);
        return popup;
    }

    public ImageViewerPopupView asImageViewer(ImageView srcView, int position, List<?> urls, boolean isInfinite,
                                              boolean isShowPlaceHolder, int placeholderColor, int placeholderStroke,
                                              int placeholderRadius, boolean isShowSaveBtn,
                                              OnSrcViewUpdateListener listener, com.lxj.xpopup.e.f_2 loader) {
        return (ImageViewerPopupView) a(srcView, position, urls, isInfinite, isShowPlaceHolder, placeholderColor,
                placeholderStroke, placeholderRadius, isShowSaveBtn, listener, loader);
    }
}
