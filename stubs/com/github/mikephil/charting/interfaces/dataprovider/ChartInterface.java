// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which the registry does not serve. A chart
// renderer: it keeps the chart's data, axes and settings for the code that configures them, and draws nothing.
package com.github.mikephil.charting.interfaces.dataprovider;

/** What renderers ask of a chart. */
public interface ChartInterface {
    int getMaxVisibleCount();
}
