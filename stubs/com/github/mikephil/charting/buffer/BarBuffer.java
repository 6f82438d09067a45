// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which the registry does not serve. A chart
// renderer: it keeps the chart's data, axes and settings for the code that configures them, and draws nothing.
package com.github.mikephil.charting.buffer;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/** The bars of one data set as left, top, right, bottom values, four floats a bar. */
public class BarBuffer {
    public final float[] buffer;
    private float barWidth = 1f;
    private boolean inverted;

    public BarBuffer(int size) {
        buffer = new float[size];
    }

    public void setBarWidth(float barWidth) {
        this.barWidth = barWidth;
    }

    public void setInverted(boolean inverted) {
        this.inverted = inverted;
    }

    public void feed(IBarDataSet data) {
        int index = 0;
        for (int i = 0; i < data.getEntryCount() && index + 3 < buffer.length; i++) {
            BarEntry e = data.getEntryForIndex(i);
            float left = e.getX() - barWidth / 2f;
            float right = e.getX() + barWidth / 2f;
            float top = e.getY() >= 0 ? e.getY() : 0f;
            float bottom = e.getY() <= 0 ? e.getY() : 0f;
            if (inverted) {
                float t = top;
                top = bottom;
                bottom = t;
            }
            buffer[index++] = left;
            buffer[index++] = top;
            buffer[index++] = right;
            buffer[index++] = bottom;
        }
    }
}
