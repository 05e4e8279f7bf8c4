/*
 * Records where each gesture starts on ACTION_DOWN. On each move it compares the horizontal travel
 * with the touch slop and with the vertical travel. Once a gesture counts as sideways, it stops
 * intercepting for the rest of that gesture, so the events go to the children. In every other case
 * the decision is left to SwipeToLoadLayout.
 */
package com.vellara.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

/**
 * Pull-to-refresh layout that leaves sideways drags to the pager inside it: once a gesture moves
 * further sideways than down, it is not taken for a refresh.
 */
public class VpSwipeRefreshLayout extends SwipeToLoadLayout {
    private final int touchSlop;
    private float startX;
    private float startY;
    /**
     * Stays true for the rest of a gesture once set; it is cleared on ACTION_DOWN and on any
     * action other than a move.
     */
    private boolean sideways;

    public VpSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public VpSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                sideways = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (sideways) return false;
                float dx = Math.abs(ev.getX() - startX);
                // Example with a slop of 8: dx 20 and dy 5 counts as sideways, while dx 6 is still
                // below the slop and stays undecided.
                if (dx > touchSlop && dx > Math.abs(ev.getY() - startY)) {
                    sideways = true;
                    return false;
                }
                break;
            default:
                // Covers up, cancel and the pointer actions, so the next gesture starts undecided.
                sideways = false;
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
