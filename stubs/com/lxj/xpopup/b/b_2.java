// Stand-in for XPopup's PopupAnimator (obfuscated name): animates a popup's content in and out.
package com.lxj.xpopup.b;

import android.view.View;

public abstract class b_2 {
    protected static final long DURATION = 250;
    protected final View targetView;

    public b_2(View target) {
        this.targetView = target;
    }

    /** Puts the target in its hidden start state. */
    public abstract void a();

    /** Animates the target in. */
    public abstract void b();

    /** Animates the target out. */
    public abstract void c();
}
