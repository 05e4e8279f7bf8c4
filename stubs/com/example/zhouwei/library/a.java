// Stand-in for CustomPopWindow (com.example.zhouwei.library, not served) under its obfuscated name:
// a PopupWindow around a content view, measured when built so callers can place it by its size.
// c_2 is its builder.
package com.example.zhouwei.library;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class a {
    private final PopupWindow popupWindow;
    private final int width;
    private final int height;

    protected a(c_2 builder) {
        View content = builder.contentView;
        content.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        width = content.getMeasuredWidth();
        height = content.getMeasuredHeight();
        popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background lets a touch outside the popup dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
    }

    /** Dismisses the popup. */
    public void a() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /** Shows the popup below the anchor. */
    public a a(View anchor) {
        popupWindow.showAsDropDown(anchor);
        return this;
    }

    /** Shows the popup below the anchor, moved by the offsets. */
    public a a(View anchor, int xOff, int yOff) {
        popupWindow.showAsDropDown(anchor, xOff, yOff);
        return this;
    }

    /** The content's measured height. */
    public int b() {
        return height;
    }

    public PopupWindow c() {
        return popupWindow;
    }

    /** The content's measured width. */
    public int d() {
        return width;
    }

    public static class c_2 {
        View contentView;

        /** The popup takes its context from the content view. */
        public c_2(Context context) {
        }

        /** Sets the content view. */
        public c_2 a(View contentView) {
            this.contentView = contentView;
            return this;
        }

        /** Builds the popup. */
        public a a() {
            return new a(this);
        }
    }
}
