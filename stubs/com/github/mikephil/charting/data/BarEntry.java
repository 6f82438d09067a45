// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which the registry does not serve. A chart
// renderer: it keeps the chart's data, axes and settings for the code that configures them, and draws nothing.
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

public class BarEntry extends Entry {
    public BarEntry(float x, float y, Drawable icon, Object data) {
        super(x, y, icon, data);
    }
}
