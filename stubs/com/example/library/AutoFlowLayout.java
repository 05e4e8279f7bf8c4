// Stand-in for AutoFlowLayout (com.example.library, not served): lays the adapter's views out in rows,
// left to right, starting a new row when one is full; shows at most maxLines rows; reports clicks,
// and in multi-check mode toggles the clicked view's selected state.
package com.example.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class AutoFlowLayout<T> extends ViewGroup {

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    /** The listener under its obfuscated name. */
    public interface c extends OnItemClickListener {
        void a(int position, View view);

        @Override
        default void onItemClick(int position, View view) {
            a(position, view);
        }
    }

    /** The same listener as seen from Java callers. */
    public interface c_2 extends c {
    }

    private FlowAdapter<T> flowAdapter;
    private OnItemClickListener listener;
    private boolean multiChecked;
    private final List<View> checked = new ArrayList<>();
    private int maxLines = Integer.MAX_VALUE;
    private int lineCount;

    public AutoFlowLayout(Context context) {
        super(context);
    }

    public AutoFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Adds one child per adapter item after the children already shown. */
    public void setAdapter(FlowAdapter<T> adapter) {
        this.flowAdapter = adapter;
        int start = getChildCount();
        for (int i = 0; i < adapter.getCount(); i++) {
            final View view = adapter.getView(i);
            final int position = i;
            view.setOnClickListener(v -> {
                if (multiChecked) {
                    if (checked.remove(v)) {
                        v.setSelected(false);
                    } else {
                        checked.add(v);
                        v.setSelected(true);
                    }
                }
                if (listener != null) {
                    listener.onItemClick(position, v);
                }
            });
            addView(view, start + i);
        }
    }

    public FlowAdapter<T> getAdapter() {
        return flowAdapter;
    }

    /** Removes every child. */
    public void a() {
        removeAllViews();
        checked.clear();
    }

    /** Whether rows beyond the line limit are hidden. */
    public boolean b() {
        return lineCount > maxLines;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setMultiChecked(boolean multiChecked) {
        this.multiChecked = multiChecked;
    }

    public List<View> getCheckedViews() {
        return checked;
    }

    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
        requestLayout();
    }

    public int getMaxLineNumbers() {
        return maxLines;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : widthSize - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0, lineHeight = 0, height = 0, widest = 0;
        lineCount = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (lineCount == 0 || (lineWidth > 0 && lineWidth + w > maxWidth)) {
                if (lineCount > 0 && lineCount <= maxLines) height += lineHeight;
                lineCount++;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += w;
            lineHeight = Math.max(lineHeight, h);
            if (lineCount <= maxLines) widest = Math.max(widest, lineWidth);
        }
        if (lineCount > 0 && lineCount <= maxLines) height += lineHeight;
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY
                ? widthSize : widest + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), lineHeight = 0, line = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (line == 0 || (x > getPaddingLeft() && x + w > maxRight)) {
                line++;
                x = getPaddingLeft();
                y += lineHeight;
                lineHeight = 0;
            }
            if (line > maxLines) {
                child.layout(0, 0, 0, 0);
                continue;
            }
            child.layout(x + lp.leftMargin, y + lp.topMargin,
                    x + lp.leftMargin + child.getMeasuredWidth(), y + lp.topMargin + child.getMeasuredHeight());
            x += w;
            lineHeight = Math.max(lineHeight, h);
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
