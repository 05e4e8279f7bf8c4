// Stand-in for MPAndroidChart's Easing (obfuscated name): the easing curves the code names.
package c.c.a.a.a;

import android.animation.TimeInterpolator;

public class b_2 {
    /** Quadratic ease in and out. */
    public static final TimeInterpolator b = t -> t < 0.5f ? 2 * t * t : 1 - (float) Math.pow(-2 * t + 2, 2) / 2;
}
