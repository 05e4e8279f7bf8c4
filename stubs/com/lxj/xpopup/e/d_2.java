// Stand-in for XPopup's SimpleCallback (obfuscated name): an e_2 whose hooks do nothing.
package com.lxj.xpopup.e;

public class d_2 implements e_2 {
    @Override
    public void a() {
    }

    @Override
    public void b() {
    }

    @Override
    public boolean c() {
        return false;
    }

    @Override
    public void d() {
    }

    @Override
    public void onDismiss() {
    }
}
