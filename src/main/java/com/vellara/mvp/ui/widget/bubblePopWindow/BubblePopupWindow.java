/*
 * Adds nothing to BubblePopWindow; its only constructor forwards the context.
 */
package com.vellara.mvp.ui.widget.bubblePopWindow;

import android.content.Context;

/**
 * Another name for BubblePopWindow.
 */
public class BubblePopupWindow extends BubblePopWindow {

    public BubblePopupWindow(Context context) {
        super(context);
    }
}
