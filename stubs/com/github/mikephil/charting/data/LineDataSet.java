// Stand-in for MPAndroidChart's LineDataSet: line width, circles at the points, and the fill below the line.
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

import java.util.List;

public class LineDataSet extends DataSet<Entry> {
    private boolean drawFilled;
    private Drawable fillDrawable;
    private int gradientStart;
    private int gradientEnd;
    private boolean gradient;
    private int circleColor = 0xFF8CEAFF;
    /**
     * MPAndroidChart's default circle radius is 8 dp.
     */
    private float circleRadius = 4f;
    private boolean drawCircles = true;
    private float lineWidth = 1f;
    private int highlightColor = 0xFFBB7373;

    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    /** Whether the area below the line is filled. */
    public void c(boolean drawFilled) {
        this.drawFilled = drawFilled;
    }

    public boolean isDrawFilledEnabled() {
        return drawFilled;
    }

    public void setFillDrawable(Drawable drawable) {
        fillDrawable = drawable;
    }

    public Drawable getFillDrawable() {
        return fillDrawable;
    }

    /** Gradient colours, top to bottom. */
    public void a(int start, int end) {
        gradientStart = start;
        gradientEnd = end;
        gradient = true;
    }

    public boolean hasGradient() {
        return gradient;
    }

    public int getGradientStart() {
        return gradientStart;
    }

    public int getGradientEnd() {
        return gradientEnd;
    }

    /** Colour of the circles at the points. */
    public void i(int color) {
        circleColor = color;
    }

    public int getCircleColor() {
        return circleColor;
    }

    /** Radius of the circles, in dp. */
    public void d(float radius) {
        circleRadius = radius;
    }

    public float getCircleRadius() {
        return circleRadius;
    }

    /** Whether circles are drawn at the points. */
    public void d(boolean drawCircles) {
        this.drawCircles = drawCircles;
    }

    public boolean isDrawCirclesEnabled() {
        return drawCircles;
    }

    /** Line width, in dp. */
    public void c(float width) {
        // Stored as given; MPAndroidChart clamps the width to 0.2–10 dp and defaults to 2.5.
        lineWidth = width;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    /** Colour of the line marking the selected point. */
    public void h(int color) {
        highlightColor = color;
    }

    public int getHighlightColor() {
        return highlightColor;
    }
}
