// Stand-in for MPAndroidChart's DataSet: a labelled list of entries with colours and value display.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> {
    private final List<T> entries;
    private final String label;
    private final List<Integer> colors = new ArrayList<>();
    private boolean flagA;
    private boolean drawValues = true;

    public DataSet(List<T> entries, String label) {
        this.entries = entries != null ? entries : new ArrayList<>();
        this.label = label;
        colors.add(Color.rgb(140, 234, 255));
    }

    public List<T> getEntries() {
        return entries;
    }

    public String getLabel() {
        return label;
    }

    /** Colours, used in turn for the entries. */
    public void a(List<Integer> colors) {
        this.colors.clear();
        this.colors.addAll(colors);
    }

    /** The one colour of all entries. */
    public void g(int color) {
        colors.clear();
        colors.add(color);
    }

    public int getColor(int index) {
        // With no colours this gives black; MPAndroidChart would throw on the modulo by zero.
        return colors.isEmpty() ? Color.BLACK : colors.get(index % colors.size());
    }

    /** Accepted and stored. */
    public void a(boolean flag) {
        flagA = flag;
    }

    /** Whether each entry's value is drawn. */
    public void b(boolean drawValues) {
        this.drawValues = drawValues;
    }

    public boolean isDrawValuesEnabled() {
        return drawValues;
    }
}
