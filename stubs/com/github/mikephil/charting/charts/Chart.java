// Stand-in for MPAndroidChart's Chart: a View that draws its data; a tap selects the value under it
// (the listener is told, and a marker, if set, is drawn there). Settings are accepted and stored.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.MPPointF;

/**
 * The description and legend are only held here and never drawn, whereas MPAndroidChart draws both
 * on the chart.
 */
public abstract class Chart<T extends ChartData<?>> extends View {
    protected T data;
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private MarkerView marker;
    private OnChartValueSelectedListener selectionListener;
    private boolean highlightPerTap = true;
    protected Highlight highlighted;
    private int animationMillis;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setData(T data) {
        this.data = data;
        highlighted = null;
        invalidate();
    }

    public T getData() {
        return data;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectionListener = listener;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTap = enabled;
    }

    /** Accepted and stored: the chart is drawn at once. */
    public void animateXY(int durationX, int durationY) {
        // MPAndroidChart animates the values in along both axes over these durations; here nothing
        // reads the stored time.
        animationMillis = Math.max(durationX, durationY);
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    /** The value at a touch point, or null. */
    protected abstract Highlight highlightAt(float x, float y);

    /** The entry a highlight stands for. */
    protected abstract Entry entryFor(Highlight h);

    /** Where the highlighted value is drawn. */
    protected abstract MPPointF pointFor(Highlight h);

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!highlightPerTap || data == null) return super.onTouchEvent(event);
        // MPAndroidChart clears the highlight when the already highlighted value is tapped again;
        // here a second tap highlights it anew.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            Highlight h = highlightAt(event.getX(), event.getY());
            highlighted = h;
            if (selectionListener != null) {
                if (h != null) selectionListener.onValueSelected(entryFor(h), h);
                else selectionListener.onNothingSelected();
            }
            invalidate();
        }
        return true;
    }

    protected void drawMarker(Canvas canvas) {
        if (marker == null || highlighted == null) return;
        Entry e = entryFor(highlighted);
        if (e == null) return;
        MPPointF p = pointFor(highlighted);
        marker.refreshContent(e, highlighted);
        MPPointF offset = marker.getOffsetForDrawingAtPoint(p.x, p.y);
        int save = canvas.save();
        canvas.translate(p.x + offset.x, p.y + offset.y);
        marker.draw(canvas);
        canvas.restoreToCount(save);
    }
}
