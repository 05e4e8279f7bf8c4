// Stand-in for MPAndroidChart's Highlight (readable name); c.c.a.a.d.c_2 holds it.
package com.github.mikephil.charting.highlight;

public class Highlight extends c.c.a.a.d.c_2 {
    public Highlight(float x, float y, int dataSetIndex) {
        super(x, y, dataSetIndex);
    }
}
