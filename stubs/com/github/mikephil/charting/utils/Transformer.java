// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which the registry does not serve. A chart
// renderer: it keeps the chart's data, axes and settings for the code that configures them, and draws nothing.
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.graphics.RectF;

/** Maps chart values to pixels through its matrix. */
public class Transformer {
    private final Matrix valueToPixel = new Matrix();

    public void pointValuesToPixel(float[] points) {
        valueToPixel.mapPoints(points);
    }

    public void rectValueToPixel(RectF rect) {
        valueToPixel.mapRect(rect);
    }
}
