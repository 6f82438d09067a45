// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which the registry does not serve. A chart
// renderer: it keeps the chart's data, axes and settings for the code that configures them, and draws nothing.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class YAxisRenderer extends AxisRenderer {
    protected YAxis mYAxis;
    protected Path mRenderGridLinesPath = new Path();
    protected float[] mGetTransformedPositionsBuffer = new float[2];

    public YAxisRenderer(ViewPortHandler viewPortHandler, YAxis yAxis, Transformer trans) {
        super(viewPortHandler, trans);
        this.mYAxis = yAxis;
    }

    /** The content area, where grid lines may be drawn. */
    public RectF getGridClippingRect() {
        return new RectF(mViewPortHandler.getContentRect());
    }

    /** The grid lines' positions in pixels, as x, y pairs; none, as the stand-in computes no labels. */
    protected float[] getTransformedPositions() {
        return new float[0];
    }

    /** A horizontal line across the content area at the y of pair i. */
    protected Path linePath(Path p, int i, float[] positions) {
        p.moveTo(mViewPortHandler.getContentRect().left, positions[i + 1]);
        p.lineTo(mViewPortHandler.getContentRect().right, positions[i + 1]);
        return p;
    }

    public void renderGridLines(Canvas c) {
    }
}
