// Stand-in for MPAndroidChart's BarChart: one bar per entry, coloured from its data set, with the value above it.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

public class BarChart extends BarLineChartBase<BarData> {
    private boolean drawBarShadow;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Whether a grey bar is drawn behind each bar, the full height of the chart. */
    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
    }

    @Override
    protected float xMargin() {
        return 0.5f;
    }

    /**
     * Unlike MPAndroidChart, which marks the highlighted bar by redrawing it in a highlight
     * colour, a tapped bar is not drawn differently here; only the marker shows the selection.
     */
    @Override
    protected void drawData(Canvas canvas) {
        float half = data.getBarWidth() * (toX(1) - toX(0)) / 2;
        float base = toY(Math.max(yMin, 0));
        boolean values = drawValuesAllowed();
        for (BarDataSet set : data.getDataSets()) {
            int i = 0;
            for (BarEntry e : set.getEntries()) {
                float x = toX(e.getX());
                paint.setStyle(Paint.Style.FILL);
                if (drawBarShadow) {
                    paint.setColor(Color.argb(40, 0, 0, 0));
                    canvas.drawRect(x - half, contentRect.top, x + half, contentRect.bottom, paint);
                }
                paint.setColor(set.getColor(i++));
                float top = toY(e.c());
                canvas.drawRect(x - half, Math.min(top, base), x + half, Math.max(top, base), paint);
                if (values && set.isDrawValuesEnabled()) {
                    paint.setColor(data.getValueTextColor());
                    paint.setTextSize(dp(data.getValueTextSize()));
                    paint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(valueText(e.c()), x, Math.min(top, base) - dp(4), paint);
                    paint.setTextAlign(Paint.Align.LEFT);
                }
            }
        }
    }
}
