// Stand-in for XPopup's OnSrcViewUpdateListener (obfuscated name): told when the image viewer turns to
// another image.
package com.lxj.xpopup.e;

import com.lxj.xpopup.c.f_2;

public interface c_2 {
    void a(f_2 popupView, int position);
}
