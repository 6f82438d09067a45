// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which the registry does not serve. A chart
// renderer: it keeps the chart's data, axes and settings for the code that configures them, and draws nothing.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.buffer.BarBuffer;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class BarChartRenderer extends BarLineScatterCandleBubbleRenderer {
    protected BarDataProvider mChart;
    protected BarBuffer[] mBarBuffers;
    protected final Paint mShadowPaint = new Paint();

    public BarChartRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        this.mChart = chart;
        mShadowPaint.setStyle(Paint.Style.FILL);
        mShadowPaint.setColor(Color.rgb(240, 240, 240));
    }

    /** One buffer per data set, four floats per entry. */
    public void initBuffers() {
        BarData barData = mChart.getBarData();
        if (barData == null) {
            return;
        }
        mBarBuffers = new BarBuffer[barData.getDataSetCount()];
        for (int i = 0; i < mBarBuffers.length; i++) {
            mBarBuffers[i] = new BarBuffer(barData.getDataSets().get(i).getEntryCount() * 4);
        }
    }

    protected void drawDataSet(Canvas c, IBarDataSet dataSet, int index) {
    }

    @Override
    public void drawValues(Canvas c) {
    }
}
