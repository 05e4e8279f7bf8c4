// Stand-in for MPAndroidChart's AxisBase: labels, grid lines, axis line and range of an axis.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import c.c.a.a.c.e_2;

public abstract class AxisBase extends ComponentBase {
    private int textColor = Color.BLACK;
    private float textSize = 10f;
    private float xOffset = 5f;
    private float yOffset = 5f;
    private int axisLineColor = Color.GRAY;
    private boolean drawGridLines = true;
    private int gridColor = Color.GRAY;
    private float gridLineWidth = 1f;
    private boolean drawAxisLine = true;
    private boolean flagB;
    private Float axisMaximum;
    private Float axisMinimum;
    private int labelCount = 6;
    private boolean forceLabels;
    private e_2 valueFormatter;

    /** Label text colour. */
    public void a(int color) {
        textColor = color;
    }

    public int getTextColor() {
        return textColor;
    }

    /** Label text size, in dp. */
    public void a(float size) {
        textSize = size;
    }

    public float getTextSize() {
        return textSize;
    }

    /** Horizontal gap between labels and the chart, in dp. */
    public void b(float offset) {
        xOffset = offset;
    }

    public float getXOffset() {
        return xOffset;
    }

    /** Vertical gap between labels and the chart, in dp. */
    public void c(float offset) {
        yOffset = offset;
    }

    public float getYOffset() {
        return yOffset;
    }

    /** Colour of the axis line. */
    public void c(int color) {
        axisLineColor = color;
    }

    public int getAxisLineColor() {
        return axisLineColor;
    }

    /** Whether grid lines are drawn. */
    public void c(boolean draw) {
        drawGridLines = draw;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    /** Grid line colour. */
    public void d(int color) {
        gridColor = color;
    }

    public int getGridColor() {
        return gridColor;
    }

    /** Grid line width, in dp. */
    public void f(float width) {
        gridLineWidth = width;
    }

    public float getGridLineWidth() {
        return gridLineWidth;
    }

    /** Whether the axis line is drawn. */
    public void d(boolean draw) {
        drawAxisLine = draw;
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }

    /** Accepted and stored. */
    public void b(boolean flag) {
        flagB = flag;
    }

    /** Top of the axis range. */
    public void d(float max) {
        axisMaximum = max;
    }

    /**
     * Null until a maximum is set here; MPAndroidChart returns a float worked out from the data
     * instead.
     */
    public Float getAxisMaximum() {
        return axisMaximum;
    }

    /** Bottom of the axis range. */
    public void e(float min) {
        axisMinimum = min;
    }

    public Float getAxisMinimum() {
        return axisMinimum;
    }

    /** Number of labels. */
    public void e(int count) {
        labelCount = count;
    }

    public void setLabelCount(int count, boolean force) {
        // Stored as given; MPAndroidChart clamps the label count to between 2 and 25.
        labelCount = count;
        forceLabels = force;
    }

    public int getLabelCount() {
        return labelCount;
    }

    public boolean isForceLabelsEnabled() {
        return forceLabels;
    }

    public void a(e_2 formatter) {
        valueFormatter = formatter;
    }

    /** The label for a value, through the formatter if one is set. */
    public String label(float value) {
        return valueFormatter != null ? valueFormatter.a(value) : String.valueOf(value);
    }
}
