// Stand-in for XPopup's ScaleAlphaAnimator (obfuscated name): fades and scales the content in and out
// around the pivot the PopupAnimation names (the centre for ScaleAlphaFromCenter).
package com.lxj.xpopup.b;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;

public class c_2 extends b_2 {
    private final PopupAnimation animation;

    public c_2(View target, PopupAnimation animation) {
        super(target);
        this.animation = animation;
    }

    @Override
    public void a() {
        if (animation == PopupAnimation.ScaleAlphaFromCenter) {
            targetView.setPivotX(targetView.getMeasuredWidth() / 2f);
            targetView.setPivotY(targetView.getMeasuredHeight() / 2f);
        }
        targetView.setAlpha(0f);
        targetView.setScaleX(0.85f);
        targetView.setScaleY(0.85f);
    }

    @Override
    public void b() {
        targetView.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(DURATION).start();
    }

    @Override
    public void c() {
        targetView.animate().alpha(0f).scaleX(0.85f).scaleY(0.85f).setDuration(DURATION).start();
    }
}
