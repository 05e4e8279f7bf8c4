/*
 * Resizes an activity's first content child to the visible window height when the soft keyboard
 * appears. It listens to global layout changes and compares the visible height with the root view
 * height.
 */
package com.miraro.chatbot.network;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class KeyboardHeightObserver {

    private static KeyboardHeightObserver instance = null;

    private View contentView;
    private FrameLayout.LayoutParams layoutParams;
    private int lastVisibleHeight;

    private KeyboardHeightObserver() {

    }

    private int getVisibleHeight() {
        Rect rect = new Rect();
        contentView.getWindowVisibleDisplayFrame(rect);
        return (rect.bottom - rect.top);
    }

    /**
     * Each call builds a fresh observer and replaces the static reference; attach must follow
     * before any layout pass.
     */
    public static KeyboardHeightObserver getInstance() {
        instance = new KeyboardHeightObserver();
        return instance;
    }

    private void adjustLayoutForKeyboard() {
        int visibleHeight = getVisibleHeight();
        // lastVisibleHeight starts at 0, so the first layout pass always adjusts.
        if (visibleHeight != lastVisibleHeight) {

            int totalHeight = contentView.getRootView().getHeight();
            int heightDifference = totalHeight - visibleHeight;

            // A hidden area above a quarter of the root counts as a keyboard: with root 2000 and
            // visible 1200, the difference 800 exceeds 500, so height becomes 1200.
            if (heightDifference > totalHeight / 4) {
                layoutParams.height = totalHeight - heightDifference;
            } else {
                layoutParams.height = totalHeight;
            }

            contentView.requestLayout();

            lastVisibleHeight = visibleHeight;
        }
    }

    public void attach(Activity activity) {
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        contentView = content.getChildAt(0);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                adjustLayoutForKeyboard();
            }
        });
        layoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }
}
