// Stand-in for the tip bubble popup (package com.vellara.mvp.ui.widget.bubblePopWindow, absent from the tree):
// a PopupWindow showing a view above or below an anchor.
package com.vellara.mvp.ui.widget.bubblePopWindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A small tip bubble shown next to a view: the content is set with setBubbleView, then show places it above
 * (Gravity.TOP) or below the anchor; touching outside closes it.
 */
public class BubblePopWindow extends PopupWindow {

    public BubblePopWindow(Context context) {
        super(context);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        setFocusable(true);
    }

    public void setBubbleView(View view) {
        setContentView(view);
    }

    public void show(View anchor, int gravity) {
        View content = getContentView();
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int x = (anchor.getWidth() - content.getMeasuredWidth()) / 2;
        int y = gravity == Gravity.TOP ? -(anchor.getHeight() + content.getMeasuredHeight()) : 0;
        showAsDropDown(anchor, x, y);
    }

    public void showAtLocation(View anchor, int gravity) {
        show(anchor, gravity);
    }
}
