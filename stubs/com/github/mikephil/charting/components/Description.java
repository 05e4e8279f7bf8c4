// Stand-in for MPAndroidChart's Description: the chart's description text (none is set by the app).
package com.github.mikephil.charting.components;

/**
 * Keeps no text; MPAndroidChart's Description holds the text it draws.
 */
public class Description extends ComponentBase {
}
