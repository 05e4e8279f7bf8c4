// Stand-in for XPopup's ImageViewerPopupView (readable name); c.f_2 holds the behaviour, and show()
// is s() under this name.
package com.lxj.xpopup.core;

import android.content.Context;

public class ImageViewerPopupView extends com.lxj.xpopup.c.f_2 {
    public ImageViewerPopupView(Context context) {
        super(context);
    }

    public ImageViewerPopupView show() {
        s();
        return this;
    }
}
