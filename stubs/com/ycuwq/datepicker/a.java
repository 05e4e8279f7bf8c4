// Stand-in for the datepicker library's WheelPicker (com.ycuwq.datepicker, not served, obfuscated a):
// a vertical wheel of items; the middle row is the current one, dragging scrolls and settles on the
// nearest item, and the listener (b_2) hears each change.
package com.ycuwq.datepicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class a<T> extends View {

    /** Hears the wheel settle on an item. */
    public interface b_2<T> {
        void a(T item, int position);
    }

    private static final int HALF_VISIBLE = 2;
    private List<T> dataList = new ArrayList<>();
    private int currentPosition;
    private float offset;
    private float lastY;
    private int textColor = Color.GRAY;
    private int selectedTextColor = Color.BLACK;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private b_2<T> listener;

    public a(Context context) {
        this(context, null);
    }

    public a(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setDataList(List<T> dataList) {
        this.dataList = new ArrayList<>(dataList);
        if (currentPosition >= this.dataList.size()) currentPosition = Math.max(0, this.dataList.size() - 1);
        requestLayout();
        invalidate();
    }

    public List<T> getDataList() {
        return dataList;
    }

    public void setCurrentPosition(int position) {
        currentPosition = Math.max(0, Math.min(position, dataList.size() - 1));
        offset = 0;
        invalidate();
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setOnWheelChangeListener(b_2<T> listener) {
        this.listener = listener;
    }

    public void setTextColor(int color) {
        textColor = color;
        invalidate();
    }

    public void setSelectedItemTextColor(int color) {
        selectedTextColor = color;
        invalidate();
    }

    private float itemHeight() {
        return paint.getTextSize() * 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float widest = 0;
        for (T item : dataList) widest = Math.max(widest, paint.measureText(String.valueOf(item)));
        int width = (int) (widest + paint.getTextSize() * 2) + getPaddingLeft() + getPaddingRight();
        int height = (int) (itemHeight() * (HALF_VISIBLE * 2 + 1)) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        float x = getWidth() / 2f;
        float textMiddle = (paint.ascent() + paint.descent()) / 2;
        for (int i = 0; i < dataList.size(); i++) {
            float y = centerY + (i - currentPosition) * itemHeight + offset;
            if (y < -itemHeight || y > getHeight() + itemHeight) continue;
            boolean selected = Math.abs(y - centerY) < itemHeight / 2;
            paint.setColor(selected ? selectedTextColor : textColor);
            canvas.drawText(String.valueOf(dataList.get(i)), x, y - textMiddle, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                // The wheel stops at its first and last items.
                float itemHeight = itemHeight();
                offset = Math.min(offset, currentPosition * itemHeight);
                offset = Math.max(offset, -(dataList.size() - 1 - currentPosition) * itemHeight);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int moved = Math.round(-offset / itemHeight());
                offset = 0;
                if (moved != 0 && !dataList.isEmpty()) {
                    currentPosition = Math.max(0, Math.min(currentPosition + moved, dataList.size() - 1));
                    if (listener != null) listener.a(dataList.get(currentPosition), currentPosition);
                }
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }
}
