/*
 * Layout params whose width and height always wrap content, and which also carry a horizontal and
 * a vertical gap. Both gaps are fixed at construction and can only be read back.
 */
package com.vellara.mvp.ui.widget.tagview;

import android.widget.LinearLayout;

public final class TagLayoutParams extends LinearLayout.LayoutParams {
    private final int horizontalGap;
    private final int verticalGap;

    public TagLayoutParams(int horizontalGap, int verticalGap) {
        super(WRAP_CONTENT, WRAP_CONTENT);
        this.horizontalGap = horizontalGap;
        this.verticalGap = verticalGap;
    }

    public final int getHorizontalGap() {
        return horizontalGap;
    }

    public final int getVerticalGap() {
        return verticalGap;
    }
}
