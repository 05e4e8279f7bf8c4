// Stand-in for MPAndroidChart's BarLineChartBase: a chart with an x axis and two y axes. It works out
// the value range (the left axis's minimum/maximum where set), draws the grid, zero line, axis lines
// and labels (through the axes' formatters), then the data (subclasses) and the marker.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.List;

public abstract class BarLineChartBase<T extends ChartData<? extends DataSet<? extends Entry>>> extends Chart<T> {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    /**
     * The right axis is never drawn, while MPAndroidChart draws it by default.
     */
    private final YAxis axisRight = new YAxis();
    private boolean pinchZoom;
    private boolean doubleTapToZoom = true;
    private boolean scaleEnabled = true;
    private int maxVisibleValueCount = 100;
    private boolean drawGridBackground;
    private float extraBottomOffset;
    protected final RectF contentRect = new RectF();
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected float xMin, xMax, yMin, yMax;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /**
     * Pinch zoom, double-tap zoom and scaling are only stored; this chart never zooms, unlike
     * MPAndroidChart.
     */
    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        doubleTapToZoom = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    /** Values are written on the chart only while it shows at most this many entries. */
    public void setMaxVisibleValueCount(int count) {
        maxVisibleValueCount = count;
    }

    /**
     * Only stored: no grid background is ever painted, unlike MPAndroidChart when this is on.
     */
    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    /** Extra space below the chart, in dp. */
    public void setExtraBottomOffset(float offset) {
        extraBottomOffset = offset;
    }

    public RectF getContentRect() {
        return contentRect;
    }

    /** Space left on each side of the x range, in x units. */
    protected abstract float xMargin();

    protected abstract void drawData(Canvas canvas);

    protected float toX(float x) {
        return contentRect.left + (x - xMin) / (xMax - xMin) * contentRect.width();
    }

    protected float toY(float y) {
        return contentRect.bottom - (y - yMin) / (yMax - yMin) * contentRect.height();
    }

    protected boolean drawValuesAllowed() {
        int count = 0;
        for (DataSet<? extends Entry> set : data.getDataSets()) count += set.getEntries().size();
        // MPAndroidChart draws values only while the entry count is strictly below the limit times
        // the zoom scale; here a count equal to the limit still shows them.
        return count <= maxVisibleValueCount;
    }

    protected String valueText(float value) {
        return data.getValueFormatter() != null ? data.getValueFormatter().a(value) : String.valueOf(value);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) return;
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (DataSet<? extends Entry> set : data.getDataSets()) {
            for (Entry e : set.getEntries()) {
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.c());
                maxY = Math.max(maxY, e.c());
            }
        }
        if (minX > maxX) return;
        xMin = minX - xMargin();
        xMax = maxX + xMargin();
        if (xMax <= xMin) { xMin -= 0.5f; xMax += 0.5f; }
        yMin = axisLeft.getAxisMinimum() != null ? axisLeft.getAxisMinimum() : Math.min(0, minY);
        // Without a set maximum the top is the largest value itself, whereas MPAndroidChart's axes
        // leave extra space above it by default.
        yMax = axisLeft.getAxisMaximum() != null ? axisLeft.getAxisMaximum() : maxY;
        if (yMax <= yMin) yMax = yMin + 1;

        int yLabels = axisLeft.getLabelCount();
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(dp(axisLeft.getTextSize()));
        float labelWidth = 0;
        if (axisLeft.isEnabled()) {
            for (int i = 0; i < yLabels; i++) {
                labelWidth = Math.max(labelWidth, paint.measureText(axisLeft.label(yValue(i, yLabels))));
            }
            labelWidth += dp(axisLeft.getXOffset());
        }
        paint.setTextSize(dp(xAxis.getTextSize()));
        float xLabelHeight = xAxis.isEnabled() ? paint.getFontSpacing() + dp(xAxis.getYOffset()) : 0;
        contentRect.set(getPaddingLeft() + labelWidth, getPaddingTop() + dp(8),
                getWidth() - getPaddingRight() - dp(8),
                getHeight() - getPaddingBottom() - xLabelHeight - dp(extraBottomOffset));

        // y grid and labels
        for (int i = 0; i < yLabels; i++) {
            float value = yValue(i, yLabels);
            float y = toY(value);
            if (axisLeft.isDrawGridLinesEnabled()) {
                paint.setColor(axisLeft.getGridColor());
                paint.setStrokeWidth(dp(axisLeft.getGridLineWidth()));
                canvas.drawLine(contentRect.left, y, contentRect.right, y, paint);
            }
            if (axisLeft.isEnabled()) {
                paint.setColor(axisLeft.getTextColor());
                paint.setTextSize(dp(axisLeft.getTextSize()));
                paint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(axisLeft.label(value), contentRect.left - dp(axisLeft.getXOffset()),
                        y + paint.getTextSize() / 3, paint);
            }
        }
        if (axisLeft.isDrawZeroLineEnabled() && yMin <= 0 && yMax >= 0) {
            paint.setColor(axisLeft.getZeroLineColor());
            paint.setStrokeWidth(dp(axisLeft.getZeroLineWidth()));
            canvas.drawLine(contentRect.left, toY(0), contentRect.right, toY(0), paint);
        }
        if (axisLeft.isEnabled() && axisLeft.isDrawAxisLineEnabled()) {
            paint.setColor(axisLeft.getAxisLineColor());
            paint.setStrokeWidth(dp(1));
            canvas.drawLine(contentRect.left, contentRect.top, contentRect.left, contentRect.bottom, paint);
        }

        // x axis line, grid and labels
        if (xAxis.isEnabled() && xAxis.isDrawAxisLineEnabled()) {
            paint.setColor(xAxis.getAxisLineColor());
            paint.setStrokeWidth(dp(1));
            canvas.drawLine(contentRect.left, contentRect.bottom, contentRect.right, contentRect.bottom, paint);
        }
        if (xAxis.isEnabled()) {
            paint.setTextSize(dp(xAxis.getTextSize()));
            paint.setTextAlign(Paint.Align.CENTER);
            float baseline = contentRect.bottom + dp(xAxis.getYOffset()) + paint.getTextSize();
            int count = xAxis.getLabelCount();
            List<? extends Entry> first = data.getDataSets().get(0).getEntries();
            int n = xAxis.isForceLabelsEnabled() ? count : first.size();
            for (int i = 0; i < n; i++) {
                float value = xAxis.isForceLabelsEnabled()
                        ? (n == 1 ? minX : minX + (maxX - minX) * i / (n - 1)) : first.get(i).getX();
                float x = toX(value);
                if (xAxis.isDrawGridLinesEnabled()) {
                    paint.setColor(xAxis.getGridColor());
                    paint.setStrokeWidth(dp(xAxis.getGridLineWidth()));
                    canvas.drawLine(x, contentRect.top, x, contentRect.bottom, paint);
                }
                paint.setColor(xAxis.getTextColor());
                canvas.drawText(xAxis.label(value), x, baseline, paint);
            }
        }
        paint.setTextAlign(Paint.Align.LEFT);
        drawData(canvas);
        drawMarker(canvas);
    }

    private float yValue(int i, int count) {
        // Labels fall evenly from yMin to yMax (0 to 50 with 6 labels gives 0, 10, 20, 30, 40,
        // 50), whereas MPAndroidChart rounds its label steps to tidy intervals.
        return count < 2 ? yMin : yMin + (yMax - yMin) * i / (count - 1);
    }

    @Override
    protected Highlight highlightAt(float x, float y) {
        if (data.getDataSets().isEmpty() || !contentRect.contains(x, y)) return null;
        Entry best = null;
        for (Entry e : data.getDataSets().get(0).getEntries()) {
            // Only the first data set is searched; MPAndroidChart looks for the closest value
            // across all data sets.
            if (best == null || Math.abs(toX(e.getX()) - x) < Math.abs(toX(best.getX()) - x)) best = e;
        }
        return best == null ? null : new Highlight(best.getX(), best.c(), 0);
    }

    @Override
    protected Entry entryFor(Highlight h) {
        for (Entry e : data.getDataSets().get(h.getDataSetIndex()).getEntries()) {
            if (e.getX() == h.f()) return e;
        }
        return null;
    }

    @Override
    protected MPPointF pointFor(Highlight h) {
        return new MPPointF(toX(h.f()), toY(h.getY()));
    }
}
