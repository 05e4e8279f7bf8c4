// Stand-in for MPAndroidChart's Highlight (obfuscated name): the selected value: its x, its y and
// the index of its data set. Highlight (readable name) extends it.
package c.c.a.a.d;

public class c_2 {
    private final float x;
    private final float y;
    private final int dataSetIndex;

    public c_2(float x, float y, int dataSetIndex) {
        this.x = x;
        this.y = y;
        this.dataSetIndex = dataSetIndex;
    }

    /** The x value (for a pie chart, the index of the slice). */
    public float f() {
        return x;
    }

    public float getY() {
        return y;
    }

    public int getDataSetIndex() {
        return dataSetIndex;
    }
}
