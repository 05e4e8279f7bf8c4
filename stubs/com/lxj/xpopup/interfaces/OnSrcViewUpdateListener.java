// Stand-in for XPopup's OnSrcViewUpdateListener (readable name); e.c_2 holds the callback.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.c.f_2;
import com.lxj.xpopup.core.ImageViewerPopupView;

public interface OnSrcViewUpdateListener extends com.lxj.xpopup.e.c_2 {
    void onSrcViewUpdate(ImageViewerPopupView popupView, int position);

    @Override
    default void a(f_2 popupView, int position) {
        onSrcViewUpdate((ImageViewerPopupView) popupView, position);
    }
}
