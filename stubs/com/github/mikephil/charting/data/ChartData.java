// Stand-in for MPAndroidChart's ChartData: the data sets of a chart and how their values are written.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

import c.c.a.a.c.e_2;

public abstract class ChartData<T extends DataSet<? extends Entry>> {
    private final List<T> dataSets;
    private e_2 valueFormatter;
    private float valueTextSize = 10f;
    private int valueTextColor = Color.BLACK;

    public ChartData(List<T> dataSets) {
        this.dataSets = dataSets != null ? dataSets : new ArrayList<>();
    }

    public List<T> getDataSets() {
        return dataSets;
    }

    /** Formatter of the values drawn on the chart. */
    public void a(e_2 formatter) {
        valueFormatter = formatter;
    }

    public e_2 getValueFormatter() {
        return valueFormatter;
    }

    /** Size of the value text, in dp. */
    public void a(float size) {
        valueTextSize = size;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    /** Colour of the value text. */
    public void b(int color) {
        valueTextColor = color;
    }

    public int getValueTextColor() {
        return valueTextColor;
    }
}
