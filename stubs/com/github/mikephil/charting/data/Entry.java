// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which the registry does not serve. A chart
// renderer: it keeps the chart's data, axes and settings for the code that configures them, and draws nothing.
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

/** One value of a chart, at x, with an optional icon and attached data. */
public class Entry {
    private final float x;
    private final float y;
    private final Drawable icon;
    private final Object data;

    public Entry(float x, float y, Drawable icon, Object data) {
        this.x = x;
        this.y = y;
        this.icon = icon;
        this.data = data;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public Drawable getIcon() {
        return icon;
    }

    public Object getData() {
        return data;
    }
}
