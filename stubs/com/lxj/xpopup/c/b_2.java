// Stand-in for XPopup's BasePopupView (obfuscated name): a full-window view shown in a translucent
// Dialog. s() shows it: the first time it inflates getImplLayoutId() and calls p() (onCreate); it
// dims the window behind, runs getPopupAnimator() and tells the builder's callback. c() dismisses it.
// A tap outside the content, or Back, dismisses it unless the builder said otherwise.
package com.lxj.xpopup.c;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.e.e_2;

public abstract class b_2 extends FrameLayout {
    private Dialog dialog;
    private View content;
    private boolean created;
    private boolean showing;
    private boolean dismissOnBackPressed = true;
    private boolean hasShadowBg = true;
    private boolean dismissOnTouchOutside = true;
    private e_2 callback;

    public b_2(Context context) {
        super(context);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /** onCreate: called once, after the content is inflated. */
    protected void p() {
    }

    protected com.lxj.xpopup.b.b_2 getPopupAnimator() {
        return null;
    }

    public View getPopupContentView() {
        return content;
    }

    /** Adds the content to this view and returns it; subclasses place it. */
    protected View addContent() {
        View v = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
        addView(v);
        return v;
    }

    /** Settings from the builder (XPopup.Builder / a.a_2). */
    public void applySettings(boolean dismissOnBackPressed, boolean hasShadowBg, boolean dismissOnTouchOutside,
                              e_2 callback) {
        this.dismissOnBackPressed = dismissOnBackPressed;
        this.hasShadowBg = hasShadowBg;
        this.dismissOnTouchOutside = dismissOnTouchOutside;
        this.callback = callback;
    }

    /** Shows the popup. */
    public b_2 s() {
        if (showing) return this;
        showing = true;
        if (!created) {
            created = true;
            content = addContent();
            p();
            if (callback != null) callback.a();
        }
        if (dialog == null) {
            dialog = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar) {
                @Override
                public void onBackPressed() {
                    if (callback != null && callback.c()) return;
                    if (dismissOnBackPressed) c();
                }
            };
            dialog.setCancelable(false);
            dialog.setContentView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        setBackgroundColor(hasShadowBg ? Color.argb(127, 0, 0, 0) : Color.TRANSPARENT);
        if (callback != null) callback.d();
        dialog.show();
        com.lxj.xpopup.b.b_2 animator = getPopupAnimator();
        if (animator != null) {
            animator.a();
            animator.b();
        }
        if (callback != null) callback.b();
        return this;
    }

    /** Dismisses the popup. */
    public void c() {
        if (!showing) return;
        showing = false;
        // XPopup plays the animator's out animation before it removes the popup. This stub closes
        // the dialog at once and never calls the animator's c().
        dialog.dismiss();
        if (callback != null) callback.onDismiss();
    }

    /** Whether the popup is showing. */
    public boolean n() {
        return showing;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && dismissOnTouchOutside && content != null) {
            float x = event.getX(), y = event.getY();
            if (x < content.getLeft() || x > content.getRight() || y < content.getTop() || y > content.getBottom()) {
                c();
            }
        }
        return true;
    }
}
