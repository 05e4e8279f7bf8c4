// Stand-in for MPAndroidChart's PieDataSet: gap between slices and how far a selected slice moves out.
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> {
    private float sliceSpace;
    private float selectionShift = 18f;
    private boolean flagC;

    public PieDataSet(List<PieEntry> entries, String label) {
        super(entries, label);
    }

    /** Gap between slices, in dp. */
    public void d(float space) {
        // Stored unclamped; MPAndroidChart limits the gap to 0–20 dp.
        sliceSpace = space;
    }

    public float getSliceSpace() {
        return sliceSpace;
    }

    /** How far the selected slice moves out, in dp. */
    public void c(float shift) {
        selectionShift = shift;
    }

    public float getSelectionShift() {
        return selectionShift;
    }

    /** Accepted and stored. */
    public void c(boolean flag) {
        flagC = flag;
    }
}
