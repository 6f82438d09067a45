/*
 * Draws rounded-top bars for an MPAndroidChart bar chart by overriding the library's bar renderer.
 * drawDataSet can first paint a full-height shadow column behind each entry. It then fills the
 * data set's bar buffer through calculateBarBufferCoordinates and draws each bar with the colour,
 * gradient, colour filter and alpha taken from the style config. drawValues fills the same buffer
 * and draws only entry icons, placed in the middle of the content area. Both loops use
 * shouldSkipBarDrawing and shouldStopBarDrawing to drop bars left of the padded viewport and to
 * stop at the first bar past its right edge. The gradient shader cache and the shadow rectangle
 * persist across calls.
 */
package com.instacart.shopper.charts.barchart

import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.buffer.BarBuffer
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.renderer.BarLineScatterCandleBubbleRenderer
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler

/**
 * ITEM_TYPE is the type that each entry's data is cast to before it is passed to the config's
 * colour-filter and alpha decorators.
 */
internal class BarChartRenderer<ITEM_TYPE : Any>(
    chart: BarDataProvider,
    animator: ChartAnimator,
    viewPortHandler: ViewPortHandler,
    private val config: BarStyleConfig<ITEM_TYPE>,
) : com.github.mikephil.charting.renderer.BarChartRenderer(chart, animator, viewPortHandler) {

    /**
     * Holds the last gradient shader with the top and bottom it was built for, so bars sharing a
     * bottom edge reuse one shader.
     */
    private val barBitmapCache = InMemoryGradientShaderCache()
    /**
     * Reused for every shadow column, so drawing shadows allocates no rectangles.
     */
    private val barShadowRectBuffer = RectF()

    /**
     * Feeds the data set into its bar buffer and converts the values to pixels.
     *
     * @return the rendered bar buffer coordinates
     */
    private fun calculateBarBufferCoordinates(
        dataSet: IBarDataSet,
        index: Int,
    ): BarBuffer {
        val trans = mChart.getTransformer(dataSet.axisDependency)

        val barWidth = mChart.barData.barWidth
        val barBuffer = mBarBuffers[index]
        mChart.isInverted(dataSet.axisDependency)

        barBuffer.setBarWidth(barWidth)
        // Bars are always laid out non-inverted
        barBuffer.setInverted(false)
        // Fills the buffer with four floats per entry (left, top, right, bottom), still in chart
        // value units.
        barBuffer.feed(dataSet)

        // The transformer for the data set's axis turns those values into screen pixels in place;
        // if it is null, the values stay in chart units.
        trans?.pointValuesToPixel(barBuffer.buffer)

        return barBuffer
    }

    override fun drawDataSet(c: Canvas, dataSet: IBarDataSet, index: Int) {
        // Buffers are created lazily, and drawing is abandoned if they still don't exist after
        // initBuffers.
        if (mBarBuffers == null) initBuffers()
        if (mBarBuffers == null) return

        val mChart = mChart
        val barData = mChart.barData
        val handler = mViewPortHandler

        val barShadowColor = config.barShadowColor
        if (barShadowColor != null) {
            val mShadowPaint = mShadowPaint
            mShadowPaint.color = barShadowColor

            // Shadows match the bar width in value space: with width 0.8 and x = 3, the column
            // runs from 2.6 to 3.4 before conversion.
            val spaceFromBar = barData.barWidth / 2f
            for (j in 0 until dataSet.entryCount) {
                val barShadowRect = barShadowRectBuffer
                val barEntry = dataSet.getEntryForIndex(j)
                val x = barEntry.x

                barShadowRect.left = x - spaceFromBar
                barShadowRect.right = x + spaceFromBar

                mChart.getTransformer(dataSet.axisDependency).rectValueToPixel(barShadowRect)

                if (shouldSkipBarDrawing(rect = barShadowRect)) {
                    continue
                }

                // Breaking here, rather than skipping, relies on later entries lying further
                // right, so the rest would be off-screen too.
                if (shouldStopBarDrawing(rect = barShadowRect)) {
                    break
                }

                val contentRect = handler.contentRect
                // Shadows always fill the whole content height, whatever the entry's value.
                barShadowRect.top = contentRect.top
                barShadowRect.bottom = contentRect.bottom

                val cornerRadius = config.barCornerRadiusPx.toFloat()
                val barShadowPath = Path()
                barShadowPath.addRoundRect(
                    barShadowRect,
                    floatArrayOf(
                        cornerRadius,
                        cornerRadius,
                        cornerRadius,
                        cornerRadius,
                        0f,
                        0f,
                        0f,
                        0f,
                    ),
                    Path.Direction.CW
                )
                c.drawPath(barShadowPath, mShadowPaint)
            }
        }

        val barBuffer = calculateBarBufferCoordinates(dataSet, index)
        val bufferCoordinates = barBuffer.buffer

        val barColors = config.barColors

        // Each bar takes four buffer slots, so j steps by 4 and j / 4 gives the entry index (j = 8
        // is entry 2).
        for (j in 0 until bufferCoordinates.size step 4) {
            val rect = RectF(
                bufferCoordinates[j],
                bufferCoordinates[j + 1],
                bufferCoordinates[j + 2],
                bufferCoordinates[j + 3]
            )

            if (shouldSkipBarDrawing(rect)) {
                continue
            }

            if (shouldStopBarDrawing(rect)) {
                break
            }

            val entryIndex = j / 4
            val entry = dataSet.getEntryForIndex(entryIndex)

            if (barColors.isNotEmpty()) {
                // Colours cycle over the entries: with three colours, entry 4 uses barColors[1].
                mRenderPaint.color = barColors[entryIndex % barColors.size]
            }

            val barGradient = config.barGradient
            if (barGradient != null) {
                // The gradient starts at the bar bottom and spans one content height. With bottom
                // 500 and height 400, it runs from 500 to 100.
                val top = rect.bottom - handler.contentRect.height()
                val bottom = rect.bottom

                // The shader is rebuilt only when the bar's bottom or the derived top changes.
                if (barBitmapCache.shader == null || barBitmapCache.top != top || barBitmapCache.bottom != bottom) {
                    barBitmapCache.bottom = bottom
                    barBitmapCache.top = top

                    barBitmapCache.shader =
                        LinearGradient(
                            /* x0 */ 0f,
                            /* y0 */ barBitmapCache.bottom,
                            /* x1 */ 0f,
                            /* y1 */ barBitmapCache.top,
                            /* colors */ barGradient.colors,
                            /* positions */ barGradient.colorOffsets,
                            /* tile */ Shader.TileMode.REPEAT
                        )
                }

                mRenderPaint.shader = barBitmapCache.shader
            }

            val barColorFilterDecorator = config.barColorFilterDecorator
            // The filter is recomputed for each bar from its data and index, and cleared when
            // there is no decorator, so one bar's filter can't leak onto the next.
            if (barColorFilterDecorator != null) {
                mRenderPaint.setColorFilter(
                    barColorFilterDecorator(
                        entry.data as ITEM_TYPE,
                        entryIndex,
                    ).colorFilter
                )
            } else {
                mRenderPaint.colorFilter = null
            }

            val barAlphaDecorator = config.barAlphaDecorator
            if (barAlphaDecorator != null) {
                val alphaValue = barAlphaDecorator(
                    entry.data as ITEM_TYPE,
                    entryIndex,
                )
                mRenderPaint.alpha = alphaValue
            }

            val cornerRadius = config.barCornerRadiusPx.toFloat()
            val radii = floatArrayOf(cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0f, 0f, 0f, 0f)

            // A bar reaching the padded left edge (within 1 px) is clamped to it and loses its
            // rounded top-left corner. With content left 40 and padding 8, a bar at 47 passes (48
            // ≤ 48) and is moved to 48.
            if (rect.left + 1 <= handler.contentRect.left + config.barViewportLeftPaddingPx) {
                radii[0] = 0f
                radii[1] = 0f
                rect.left = handler.contentRect.left + config.barViewportLeftPaddingPx
            } else if ((rect.right * 100f).toInt() / 100f - 1 >= handler.contentRect.right - 0f) {
                radii[2] = 0f
                radii[3] = 0f
                rect.right = handler.contentRect.right - 0f
            }

            val pathObject = Path()
            pathObject.addRoundRect(rect, radii, Path.Direction.CW)
            c.drawPath(pathObject, mRenderPaint)
        }
    }

    /**
     * Draws no value text; for each data set with values enabled, it recomputes bar positions and
     * draws each entry's icon when icons are enabled.
     */
    override fun drawValues(c: Canvas) {
        if (!isDrawingValuesAllowed(mChart)) return

        val dataSets: MutableList<IBarDataSet> = mChart.barData.dataSets

        for (i in 0 until mChart.barData.dataSetCount) {
            val dataSet = dataSets[i]
            if (!BarLineScatterCandleBubbleRenderer.shouldDrawValues(dataSet)) {
                continue
            }

            val buffer = calculateBarBufferCoordinates(dataSet, index = i)

            for (j in 0 until buffer.buffer.size step 4) {
                val rect = RectF(
                    buffer.buffer[j],
                    buffer.buffer[j + 1],
                    buffer.buffer[j + 2],
                    buffer.buffer[j + 3]
                )

                if (shouldSkipBarDrawing(rect)) {
                    continue
                }

                if (shouldStopBarDrawing(rect)) {
                    break
                }

                val entry = dataSet.getEntryForIndex(j / 4) as BarEntry

                if (entry.icon != null && dataSet.isDrawIconsEnabled) {
                    val cx = (rect.left + rect.right) / 2f
                    val contentRect = mViewPortHandler.contentRect
                    // The icon is centred on the bar horizontally and on the content area
                    // vertically, and drawn as a square one bar-width wide.
                    val cy = (contentRect.bottom + contentRect.top) / 2f
                    Utils.drawImage(
                        c, entry.icon, cx.toInt(), cy.toInt(),
                        rect.width().toInt(), rect.width().toInt()
                    )
                }
            }
        }
    }

    /**
     * Shifts the right edge left by the padding before the bounds test, so with padding 8 a bar
     * ending at 45 is tested at 37.
     */
    private fun shouldSkipBarDrawing(rect: RectF): Boolean {
        // Viewport left bounds offset to start and display the bar at an offset
        val viewportLeftOffset = rect.right - config.barViewportLeftPaddingPx
        return !mViewPortHandler.isInBoundsLeft(viewportLeftOffset)
    }

    /**
     * Tested against the bar's left edge, so a bar partly inside the right bound is still drawn.
     */
    private fun shouldStopBarDrawing(rect: RectF): Boolean {
        // Bars starting beyond the right viewport bound end the drawing
        val viewportLeftOffset = rect.left + 0
        return !mViewPortHandler.isInBoundsRight(viewportLeftOffset)
    }
}
