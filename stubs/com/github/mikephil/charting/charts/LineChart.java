// Stand-in for MPAndroidChart's LineChart: a line through the entries, the area below filled (drawable
// or gradient) when asked, circles at the points, and a line at the selected value.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

public class LineChart extends BarLineChartBase<LineData> {
    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected float xMargin() {
        return 0;
    }

    @Override
    protected void drawData(Canvas canvas) {
        boolean values = drawValuesAllowed();
        for (LineDataSet set : data.getDataSets()) {
            List<Entry> entries = set.getEntries();
            if (entries.isEmpty()) continue;
            Path line = new Path();
            for (int i = 0; i < entries.size(); i++) {
                float x = toX(entries.get(i).getX()), y = toY(entries.get(i).c());
                if (i == 0) line.moveTo(x, y); else line.lineTo(x, y);
            }
            if (set.isDrawFilledEnabled()) {
                Path fill = new Path(line);
                // Filled down to the content's bottom edge, opaque in the line colour when no
                // drawable is set; MPAndroidChart fills down to its fill formatter's line, at
                // alpha 85 by default.
                fill.lineTo(toX(entries.get(entries.size() - 1).getX()), contentRect.bottom);
                fill.lineTo(toX(entries.get(0).getX()), contentRect.bottom);
                fill.close();
                Drawable drawable = set.getFillDrawable();
                if (drawable != null) {
                    int save = canvas.save();
                    canvas.clipPath(fill);
                    drawable.setBounds((int) contentRect.left, (int) contentRect.top, (int) contentRect.right,
                            (int) contentRect.bottom);
                    drawable.draw(canvas);
                    canvas.restoreToCount(save);
                } else {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(set.getColor(0));
                    if (set.hasGradient()) {
                        paint.setShader(new LinearGradient(0, contentRect.top, 0, contentRect.bottom,
                                set.getGradientStart(), set.getGradientEnd(), Shader.TileMode.CLAMP));
                    }
                    canvas.drawPath(fill, paint);
                    paint.setShader(null);
                }
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(set.getLineWidth()));
            paint.setColor(set.getColor(0));
            canvas.drawPath(line, paint);
            paint.setStyle(Paint.Style.FILL);
            for (Entry e : entries) {
                float x = toX(e.getX()), y = toY(e.c());
                if (set.isDrawCirclesEnabled()) {
                    paint.setColor(set.getCircleColor());
                    // Solid circles; MPAndroidChart by default draws a hole in each circle.
                    canvas.drawCircle(x, y, dp(set.getCircleRadius()), paint);
                }
                if (values && set.isDrawValuesEnabled()) {
                    paint.setColor(data.getValueTextColor());
                    paint.setTextSize(dp(data.getValueTextSize()));
                    paint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(valueText(e.c()), x, y - dp(set.getCircleRadius() + 4), paint);
                    paint.setTextAlign(Paint.Align.LEFT);
                }
            }
            if (highlighted != null) {
                paint.setColor(set.getHighlightColor());
                paint.setStrokeWidth(dp(1));
                float x = toX(highlighted.f());
                // Only a vertical line is drawn, once per data set; MPAndroidChart by default also
                // draws a horizontal line through the highlighted value.
                canvas.drawLine(x, contentRect.top, x, contentRect.bottom, paint);
            }
        }
    }
}
