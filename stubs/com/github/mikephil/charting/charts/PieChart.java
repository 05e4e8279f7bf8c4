// Stand-in for MPAndroidChart's PieChart: one slice per entry, sized by its share of the total and
// coloured from the data set, with a hole, a translucent ring round it, the values (as percentages
// when asked) through the data's formatter, and the centre text. A tap selects the slice under it
// (moved out) and tells the listener, with the slice's index as the highlight's x.
package com.github.mikephil.charting.charts;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.List;

public class PieChart extends Chart<PieData> {
    private boolean usePercentValues;
    private final float[] extraOffsets = new float[4];
    private float dragDecelerationFrictionCoef = 0.9f;
    private boolean drawHole = true;
    private int holeColor = Color.WHITE;
    private int transparentCircleColor = Color.WHITE;
    private int transparentCircleAlpha = 100;
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private boolean drawCenterText = true;
    private boolean drawEntryLabels = true;
    private float centerTextSize = 12f;
    private float rotationAngle = 270f;
    private boolean rotationEnabled = true;
    private int animationMillis;
    private TimeInterpolator easing;
    private CharSequence centerText;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float cx, cy, radius;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    /** Extra space round the pie, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraOffsets[0] = left;
        extraOffsets[1] = top;
        extraOffsets[2] = right;
        extraOffsets[3] = bottom;
    }

    public void setDragDecelerationFrictionCoef(float coef) {
        dragDecelerationFrictionCoef = coef;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    public void setTransparentCircleColor(int color) {
        transparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        transparentCircleAlpha = alpha;
    }

    /** Hole radius, in percent of the pie's radius. */
    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    /** Translucent ring radius, in percent of the pie's radius. */
    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    /** Centre text size, in dp. */
    public void setCenterTextSize(float size) {
        centerTextSize = size;
    }

    /** Where the first slice starts, in degrees clockwise from three o'clock. */
    public void setRotationAngle(float angle) {
        rotationAngle = angle;
    }

    public void setRotationEnabled(boolean enabled) {
        // Stored only: nothing here turns the pie when it is dragged, whereas MPAndroidChart lets
        // the user rotate it by touch while this is on, slowed by the friction coefficient.
        rotationEnabled = enabled;
    }

    public void setCenterText(CharSequence text) {
        centerText = text;
        invalidate();
    }

    /** Accepted and stored (animateY): the chart is drawn at once. */
    public void a(int durationMillis, TimeInterpolator easing) {
        animationMillis = durationMillis;
        this.easing = easing;
    }

    /** Selects the given values; null clears the selection. */
    public void a(c.c.a.a.d.c_2[] highlights) {
        // Only the first highlight is kept, so at most one slice moves out; MPAndroidChart keeps
        // and shifts every slice in the array.
        highlighted = highlights == null || highlights.length == 0 ? null
                : new Highlight(highlights[0].f(), highlights[0].getY(), highlights[0].getDataSetIndex());
        invalidate();
    }

    private PieDataSet set() {
        return data == null || data.getDataSets().isEmpty() ? null : data.getDataSets().get(0);
    }

    private float total(List<PieEntry> entries) {
        float total = 0;
        for (PieEntry e : entries) total += e.f();
        return total;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        PieDataSet set = set();
        if (set == null) return;
        float left = getPaddingLeft() + dp(extraOffsets[0]), top = getPaddingTop() + dp(extraOffsets[1]);
        float right = getWidth() - getPaddingRight() - dp(extraOffsets[2]);
        float bottom = getHeight() - getPaddingBottom() - dp(extraOffsets[3]);
        cx = (left + right) / 2;
        cy = (top + bottom) / 2;
        float shift = dp(set.getSelectionShift());
        radius = Math.max(0, Math.min(right - left, bottom - top) / 2 - shift);
        List<PieEntry> entries = set.getEntries();
        float total = total(entries);
        if (total <= 0) return;

        float angle = rotationAngle;
        float gap = radius > 0 ? (float) Math.toDegrees(dp(set.getSliceSpace()) / radius) : 0;
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < entries.size(); i++) {
            float sweep = entries.get(i).f() / total * 360f;
            double mid = Math.toRadians(angle + sweep / 2);
            float dx = 0, dy = 0;
            if (highlighted != null && (int) highlighted.f() == i) {
                dx = (float) Math.cos(mid) * shift;
                dy = (float) Math.sin(mid) * shift;
            }
            oval.set(cx - radius + dx, cy - radius + dy, cx + radius + dx, cy + radius + dy);
            paint.setColor(set.getColor(i));
            canvas.drawArc(oval, angle + gap / 2, Math.max(0, sweep - gap), true, paint);
            angle += sweep;
        }
        if (drawHole) {
            paint.setColor(transparentCircleColor);
            paint.setAlpha(transparentCircleAlpha);
            canvas.drawCircle(cx, cy, radius * transparentCircleRadius / 100f, paint);
            paint.setAlpha(255);
            paint.setColor(holeColor);
            canvas.drawCircle(cx, cy, radius * holeRadius / 100f, paint);
        }

        // values and labels, in the middle of the visible ring
        float textRadius = drawHole ? radius * (1 + holeRadius / 100f) / 2 : radius * 0.7f;
        angle = rotationAngle;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(dp(data.getValueTextSize()));
        for (PieEntry e : entries) {
            float sweep = e.f() / total * 360f;
            double mid = Math.toRadians(angle + sweep / 2);
            float x = cx + (float) Math.cos(mid) * textRadius, y = cy + (float) Math.sin(mid) * textRadius;
            if (set.isDrawValuesEnabled()) {
                float value = usePercentValues ? e.f() / total * 100f : e.f();
                String text = data.getValueFormatter() != null ? data.getValueFormatter().a(value, e) : String.valueOf(value);
                paint.setColor(data.getValueTextColor());
                canvas.drawText(text, x, y, paint);
            }
            // Labels take the value text size; MPAndroidChart sizes them by its own entry-label
            // setting, 13 dp by default.
            if (drawEntryLabels && e.getLabel() != null) {
                paint.setColor(Color.WHITE);
                canvas.drawText(e.getLabel(), x, y + paint.getTextSize(), paint);
            }
            angle += sweep;
        }
        paint.setTextAlign(Paint.Align.LEFT);

        if (drawCenterText && centerText != null && centerText.length() > 0) {
            TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setTextSize(dp(centerTextSize));
            int width = (int) Math.max(1, (drawHole ? radius * holeRadius / 100f : radius) * 1.6f);
            StaticLayout layout = new StaticLayout(centerText, textPaint, width, Layout.Alignment.ALIGN_CENTER, 1f, 0f, false);
            int save = canvas.save();
            canvas.translate(cx - width / 2f, cy - layout.getHeight() / 2f);
            layout.draw(canvas);
            canvas.restoreToCount(save);
        }
        drawMarker(canvas);
    }

    @Override
    protected Highlight highlightAt(float x, float y) {
        PieDataSet set = set();
        if (set == null) return null;
        float dx = x - cx, dy = y - cy;
        if (Math.hypot(dx, dy) > radius) return null;
        List<PieEntry> entries = set.getEntries();
        float total = total(entries);
        if (total <= 0) return null;
        float touch = (float) Math.toDegrees(Math.atan2(dy, dx));
        float from = ((touch - rotationAngle) % 360f + 360f) % 360f;
        float start = 0;
        for (int i = 0; i < entries.size(); i++) {
            float sweep = entries.get(i).f() / total * 360f;
            if (from >= start && from < start + sweep) return new Highlight(i, entries.get(i).f(), 0);
            start += sweep;
        }
        return null;
    }

    @Override
    protected Entry entryFor(Highlight h) {
        PieDataSet set = set();
        int index = (int) h.f();
        return set == null || index < 0 || index >= set.getEntries().size() ? null : set.getEntries().get(index);
    }

    @Override
    protected MPPointF pointFor(Highlight h) {
        // The marker goes at the pie's centre whatever slice is selected; MPAndroidChart places it
        // out along the selected slice's middle angle.
        return new MPPointF(cx, cy);
    }
}
