/*
 * Draws an x axis label only when its x position lies within the content rect, after moving the
 * left edge right by the bar viewport padding. Labels that fall outside these bounds are not drawn
 * at all.
 */
package com.instacart.shopper.charts.barchart

import android.graphics.Canvas
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler

/**
 * Does not draw x axis labels that are cut off, i.e. that lie beyond the bar viewport.
 */
internal class XAxisRenderer(
  viewPortHandler: ViewPortHandler,
  xAxis: XAxis,
  trans: Transformer,
  private val barViewportLeftPaddingPx: Int
) : com.github.mikephil.charting.renderer.XAxisRenderer(viewPortHandler, xAxis, trans) {

  override fun drawLabel(
    c: Canvas?,
    formattedLabel: String?,
    x: Float,
    y: Float,
    anchor: MPPointF?
  ) {
    val right = mViewPortHandler.contentRect.right
    val left = mViewPortHandler.contentRect.left + barViewportLeftPaddingPx
    val leftThreshold = x + 1f
    // Both bounds allow one pixel of slack: with left 50 and right 300, labels at x 49.5 and
    // 300.99 are drawn, while labels at 48.9 and 301 are skipped.
    if (left < leftThreshold && (x * 100.0f).toInt() / 100.0f - 1f < right - 0) {
      Utils.drawXAxisValue(c, formattedLabel, x, y, mAxisLabelPaint, anchor)
    }
  }
}
