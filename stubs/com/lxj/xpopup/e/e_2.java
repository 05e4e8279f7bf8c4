// Stand-in for XPopup's XPopupCallback (obfuscated name): a() after the content is created, d() before
// it shows, b() once shown, c() on back pressed (true = handled), onDismiss() after it is gone.
package com.lxj.xpopup.e;

public interface e_2 {
    void a();

    void b();

    boolean c();

    void d();

    void onDismiss();
}
