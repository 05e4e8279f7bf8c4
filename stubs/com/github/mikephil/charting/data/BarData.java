// Stand-in for MPAndroidChart's BarData: bar data sets and the width of a bar (share of one x step).
package com.github.mikephil.charting.data;

import java.util.List;

public class BarData extends ChartData<BarDataSet> {
    private float barWidth = 0.85f;

    public BarData(List<BarDataSet> dataSets) {
        super(dataSets);
    }

    /** Width of a bar, as a share of one x step. */
    public void b(float width) {
        barWidth = width;
    }

    public float getBarWidth() {
        return barWidth;
    }
}
