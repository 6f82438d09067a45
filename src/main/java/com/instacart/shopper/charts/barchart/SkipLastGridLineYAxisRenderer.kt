/*
 * Draws the y axis horizontal grid lines much as MPAndroidChart's YAxisRenderer does, but leaves
 * out the final entry's line when the axis is set not to draw its top label entry. The positions
 * from transformedPositions come as x, y pairs, so the loop advances two slots per line. The
 * canvas is clipped to the grid rect while drawing and then restored to its saved state.
 */
package com.instacart.shopper.charts.barchart

import android.graphics.Canvas
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.renderer.YAxisRenderer
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.ViewPortHandler

/**
 * Skips the top grid line (the max y value) when the top y label entry is not drawn.
 */
internal class SkipLastGridLineYAxisRenderer(
  viewPortHandler: ViewPortHandler,
  yAxis: YAxis,
  trans: Transformer
) : YAxisRenderer(viewPortHandler, yAxis, trans) {

  override fun renderGridLines(c: Canvas) {
    if (!mYAxis.isEnabled || !mYAxis.isDrawGridLinesEnabled) {
      return
    }
    val clipRestoreCount = c.save()
    c.clipRect(gridClippingRect)
    val positions = transformedPositions
    mGridPaint.color = mYAxis.gridColor
    mGridPaint.strokeWidth = mYAxis.gridLineWidth
    mGridPaint.pathEffect = null
    mRenderGridLinesPath.reset()

    // draw the horizontal grid
    val loopCount = if (mYAxis.isDrawTopYLabelEntryEnabled || (positions.size - 2) < 0) {
      positions.size
    } else {
      positions.size - 2
    }
    run {
      var i = 0
      while (i < loopCount) {
        linePath(mRenderGridLinesPath, i, positions)
        c.drawPath(mRenderGridLinesPath, mGridPaint)
        mRenderGridLinesPath.reset()
        i += 2
      }
    }
    c.restoreToCount(clipRestoreCount)
  }
}
