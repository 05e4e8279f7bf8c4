// Stand-in for MPAndroidChart's ValueFormatter (obfuscated name): turns axis and data values into
// label text; a(value, pieEntry) gives a pie slice's label.
package c.c.a.a.c;

import com.github.mikephil.charting.data.PieEntry;

public abstract class e_2 {
    public String a(float value) {
        return String.valueOf(value);
    }

    public String a(float value, PieEntry pieEntry) {
        return a(value);
    }
}
