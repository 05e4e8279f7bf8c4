// Stand-in for XPopup's ImageViewerPopupView (readable name); c.f_2 holds the behaviour.
package com.lxj.xpopup.core;

import android.content.Context;

public class ImageViewerPopupView extends com.lxj.xpopup.c.f_2 {
    public ImageViewerPopupView(Context context) {
        super(context);
    }
}
