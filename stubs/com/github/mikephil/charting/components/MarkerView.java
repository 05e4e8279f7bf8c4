// Stand-in for MPAndroidChart's MarkerView: a layout drawn on the chart at the selected value.
package com.github.mikephil.charting.components;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

public class MarkerView extends RelativeLayout {
    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
    }

    /** Fills the marker for the selected value, then measures and lays it out. */
    public void refreshContent(Entry e, Highlight highlight) {
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        measure(unspecified, unspecified);
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    /** Where the marker's top left goes, relative to the value's point: centred above it. */
    public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {
        // Fixed here; MPAndroidChart uses the set offset and keeps the marker on the chart.
        return new MPPointF(-getWidth() / 2f, -getHeight());
    }
}
