// Stand-in for MPAndroidChart's Entry: one value, x and y, with optional data attached.
package com.github.mikephil.charting.data;

public class Entry {
    private final float x;
    private final float y;
    private final Object data;

    public Entry(float x, float y) {
        this(x, y, null);
    }

    public Entry(float x, float y, Object data) {
        this.x = x;
        this.y = y;
        this.data = data;
    }

    public float getX() {
        return x;
    }

    /** The y value. */
    public float c() {
        return y;
    }

    public Object getData() {
        return data;
    }
}
