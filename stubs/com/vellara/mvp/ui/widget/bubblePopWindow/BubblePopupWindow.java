// Stand-in for the tip bubble under its second name; the behaviour is in BubblePopWindow.
package com.vellara.mvp.ui.widget.bubblePopWindow;

import android.content.Context;

/**
 * The tip bubble under the name the player rank page uses; the behaviour is in BubblePopWindow.
 */
public class BubblePopupWindow extends BubblePopWindow {

    public BubblePopupWindow(Context context) {
        super(context);
    }
}
