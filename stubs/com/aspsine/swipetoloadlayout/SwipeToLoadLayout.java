// Stand-in for SwipeToLoadLayout (com.aspsine.swipetoloadlayout): a layout with three children found
// by id, swipe_refresh_header above, swipe_target, swipe_load_more_footer below. Pulling the target
// down past the header's height (or up past the footer's) and letting go starts a refresh (or a load
// more): the header/footer is shown and told (f_2/e_2/c_2), and the listener is called.
// setRefreshing/setLoadingMore do the same from code; passing false hides the header/footer again.
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * This stub has one swipe style only, with header and footer moving together with the target; the
 * library also offers styles where the target stays put or the header scales.
 */
public class SwipeToLoadLayout extends ViewGroup {
    private View header;
    private View target;
    private View footer;
    /** Distance the target is moved: above 0 shows the header, below 0 the footer. */
    private int offset;
    private boolean refreshEnabled = true;
    private boolean loadMoreEnabled = true;
    private boolean refreshing;
    private boolean loadingMore;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private final int touchSlop;
    private float downY;
    private boolean dragging;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Layout attributes such as swipe style, drag ratio and trigger offsets are ignored here,
     * while the library reads them from the layout.
     */
    public SwipeToLoadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        header = findViewById(idOf("swipe_refresh_header"));
        target = findViewById(idOf("swipe_target"));
        footer = findViewById(idOf("swipe_load_more_footer"));
        if (header != null) header.setVisibility(GONE);
        if (footer != null) footer.setVisibility(GONE);
    }

    private int idOf(String name) {
        return getResources().getIdentifier(name, "id", getContext().getPackageName());
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setRefreshEnabled(boolean enabled) {
        refreshEnabled = enabled;
    }

    public boolean isRefreshEnabled() {
        return refreshEnabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    public boolean isLoadMoreEnabled() {
        return c();
    }

    /** Whether loading more is enabled. */
    public boolean c() {
        return loadMoreEnabled;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public boolean isLoadingMore() {
        return loadingMore;
    }

    public void setRefreshing(boolean refresh) {
        if (refresh) {
            if (!refreshEnabled || refreshing || loadingMore) return;
            refreshing = true;
            if (header != null) {
                header.setVisibility(VISIBLE);
                if (header instanceof f_2) ((f_2) header).onPrepare();
            }
            moveTo(height(header));
            if (header instanceof e_2) ((e_2) header).e();
            if (refreshListener != null) refreshListener.onRefresh();
        } else if (refreshing) {
            // On false the header is hidden at once, whereas the library first keeps the completed
            // header shown for a short delay and then scrolls it away.
            refreshing = false;
            if (header instanceof f_2) ((f_2) header).onComplete();
            reset(header);
        }
    }

    public void setLoadingMore(boolean loadMore) {
        if (loadMore) {
            if (!loadMoreEnabled || loadingMore || refreshing) return;
            loadingMore = true;
            if (footer != null) {
                footer.setVisibility(VISIBLE);
                if (footer instanceof f_2) ((f_2) footer).onPrepare();
            }
            moveTo(-height(footer));
            if (footer instanceof c_2) ((c_2) footer).l();
            if (loadMoreListener != null) loadMoreListener.onLoadMore();
        } else if (loadingMore) {
            loadingMore = false;
            if (footer instanceof f_2) ((f_2) footer).onComplete();
            reset(footer);
        }
    }

    private void reset(View trigger) {
        moveTo(0);
        if (trigger != null) trigger.setVisibility(GONE);
        if (trigger instanceof f_2) ((f_2) trigger).b();
    }

    private static int height(View v) {
        return v == null ? 0 : v.getMeasuredHeight();
    }

    /**
     * Offsets are set in one step with no animation, unlike the library, which scrolls the target
     * smoothly to the refresh or load position and back to rest.
     */
    private void moveTo(int y) {
        offset = y;
        View trigger = y > 0 ? header : y < 0 ? footer : null;
        if (trigger instanceof f_2) ((f_2) trigger).a(y, false, !dragging);
        requestLayout();
        invalidate();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || target == null || refreshing || loadingMore) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dy > touchSlop && refreshEnabled && header != null && !target.canScrollVertically(-1)) {
                    startDrag(header);
                } else if (dy < -touchSlop && loadMoreEnabled && footer != null && !target.canScrollVertically(1)) {
                    startDrag(footer);
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    private void startDrag(View trigger) {
        dragging = true;
        trigger.setVisibility(VISIBLE);
        if (trigger instanceof f_2) ((f_2) trigger).onPrepare();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    onInterceptTouchEvent(ev);
                    return true;
                }
                int y = (int) ((ev.getY() - downY) / 2);
                moveTo(header != null && header.getVisibility() == VISIBLE ? Math.max(0, y) : Math.min(0, y));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) return false;
                dragging = false;
                release();
                return true;
            default:
                return dragging;
        }
    }

    private void release() {
        if (offset > 0) {
            if (header instanceof f_2) ((f_2) header).a();
            if (offset >= height(header)) {
                setRefreshing(true);
            } else {
                reset(header);
            }
        } else if (offset < 0) {
            if (footer instanceof f_2) ((f_2) footer).a();
            if (-offset >= height(footer)) {
                setLoadingMore(true);
            } else {
                reset(footer);
            }
        } else {
            if (header != null && header.getVisibility() == VISIBLE) reset(header);
            if (footer != null && footer.getVisibility() == VISIBLE) reset(footer);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int w = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int h = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        int free = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == target) {
                child.measure(MeasureSpec.makeMeasureSpec(Math.max(w, 0), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(Math.max(h, 0), MeasureSpec.EXACTLY));
            } else {
                measureChild(child, MeasureSpec.makeMeasureSpec(Math.max(w, 0), MeasureSpec.EXACTLY), free);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // A refresh or load started before the header/footer was measured shows it at its full height.
        if (!dragging && refreshing) offset = height(header);
        if (!dragging && loadingMore) offset = -height(footer);
        int left = getPaddingLeft();
        int top = getPaddingTop() + offset;
        int bottom = getMeasuredHeight() - getPaddingBottom() + offset;
        if (target != null) {
            target.layout(left, top, left + target.getMeasuredWidth(), top + target.getMeasuredHeight());
        }
        if (header != null) {
            header.layout(left, top - header.getMeasuredHeight(), left + header.getMeasuredWidth(), top);
        }
        if (footer != null) {
            footer.layout(left, bottom, left + footer.getMeasuredWidth(), bottom + footer.getMeasuredHeight());
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != target && child != header && child != footer) {
                child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            }
        }
    }
}
