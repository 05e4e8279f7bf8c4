/*
 * Keeps the activity's content view as tall as the visible window area, so it shrinks when
 * something such as the soft keyboard covers the bottom. The constructor hooks a global layout
 * listener on the first child of android.R.id.content. Each layout pass measures the visible frame
 * and resizes the view only when that height has changed.
 */
package com.vellara.app.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.widget.FrameLayout;

public class ViewportHeightFixer {

    private View contentView;
    private Rect visibleFrame = new Rect();
    private FrameLayout.LayoutParams contentParams;
    private int previousHeight;

    /**
     * 构造函数，获取主布局进行监听
     */
    public ViewportHeightFixer(Activity fragmentActivity) {
        FrameLayout contentParent = (FrameLayout) fragmentActivity.findViewById(android.R.id.content);
        contentView = contentParent.getChildAt(0); // 内容区的首个子view，布局变化时按可见高度调整

        contentView.getViewTreeObserver().addOnGlobalLayoutListener(() -> adjustContentHeight());

        // 当前VIEW高度
        contentParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    private int computeVisibleHeight() {
        contentView.getWindowVisibleDisplayFrame(visibleFrame); // 展开高度

        // For example, a visible frame with top 63 and bottom 1200 gives 1137 plus 63, so the
        // height is 1200, measured from the window top.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 包含状态栏所占的顶部偏移
            return visibleFrame.height() + visibleFrame.top;
        }

        // 直接返回展开高度
        return visibleFrame.height();
    }

    /**
     * 可见高度变化时，把内容区高度设为可见高度
     */
    private void adjustContentHeight() {
        int visibleHeight = computeVisibleHeight();

        // previousHeight starts at 0, so the first layout pass always applies a height.
        if (visibleHeight != previousHeight) {
            contentParams.height = visibleHeight; //使用展开高度,立即生效
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                contentView.layout(visibleFrame.left, 0, visibleFrame.right, visibleFrame.bottom);
            } else {
                contentView.layout(visibleFrame.left, visibleFrame.top, visibleFrame.right, visibleFrame.bottom);
            }

            contentView.requestLayout(); // 请求重新布局，展开高度已经不包含键盘高度
            previousHeight = visibleHeight;
        }
    }
}
