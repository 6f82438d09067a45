/*
 * Draws an oval face guide over its children: a white oval stroke, a thinner black outline just
 * inside it, and a horizontal scan line cut to the oval's width at scanLineY. startScan posts a
 * repeating main-thread runnable that moves scanLineY and calls invalidate, so dispatchDraw
 * redraws the line. stopScan cancels that runnable. Detaching stops the loop and remembers whether
 * it was running, so reattaching restarts it.
 */
package com.garsavex.sdk.views.autoselfie

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.FrameLayout
import com.garsavex.sdk.internal.DensityUtils
import kotlin.math.sqrt

internal class OvalOverlay(context: Context, attributeSet: AttributeSet?) :
    FrameLayout(context, attributeSet) {

    /**
     * Density is truncated to Int, so 2.75 becomes 2 and the padding and stroke widths scale in
     * whole steps.
     */
    private val density: Int = getDisplayDensity(context).toInt()
    private val ovalPadding: Float = DensityUtils.toPixels(context, (density * 2))
    private val borderWidth = ovalPadding * 0.5f

    private val ovalPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
        strokeWidth = DensityUtils.toPixels(context, (density * 2))
    }

    private val outlinePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.BLACK
        strokeWidth = borderWidth
    }

    private val linePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        strokeWidth = DensityUtils.toPixels(context, (density * 2))
    }

    private var scanLineY: Float = 0f
    private var animating: Boolean = false
    private var scanSpeed = 10f  // in pixels
    private val handler = Handler(Looper.getMainLooper())
    private val frameDelayMs = 16L // approx 60 FPS
    private var resumeScan = false

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)

        //Oval
        val verticalPadding = top + ovalPadding
        val verticalPadding2 = bottom - ovalPadding
        val centerX = (right / 2).toFloat()
        val divisor = 3
        // The oval is two thirds of the bottom edge wide and centered on right / 2. With right
        // 1080, bottom 1500 and padding 20, the bottom edge is 1480 and the half-width about
        // 493.3, so x runs from about 46.7 to 1033.3.
        val verticalPadding3 = verticalPadding2 / divisor
        val centerY = (right / 2).toFloat() + verticalPadding3
        val centerY2 = centerX - verticalPadding3
        // Here centerY2 and centerY serve as the rect's left and right x edges.
        val ovalRect = RectF(centerY2, verticalPadding, centerY, verticalPadding2)
        canvas.drawOval(ovalRect, ovalPaint)

        //Oval black border
        val ovalBorder = ovalRect.top + borderWidth
        val ovalBorderBottom = ovalRect.bottom - borderWidth
        val ovalLeft = ovalRect.left + borderWidth
        val ovalRight = ovalRect.right - borderWidth

        val outlineRect = RectF(ovalLeft, ovalBorder, ovalRight, ovalBorderBottom)
        canvas.drawOval(outlineRect, outlinePaint)

        // Draw the scan line clipped by the oval
        val midX = (ovalRect.left + ovalRect.right) / 2f
        val midY = (ovalRect.top + ovalRect.bottom) / 2f
        val a = (ovalRect.right - ovalRect.left) / 2f
        val b = (ovalRect.bottom - ovalRect.top) / 2f

        // This follows the ellipse equation: the half-width at scanLineY is a * sqrt(1 - dy²). At
        // the center dx equals a, and at the top or bottom it is 0.
        val dy = (scanLineY - midY) / b
        val dx = a * sqrt(1.0 - dy * dy).toFloat()
        val startX = midX - dx
        val stopX = midX + dx

        // Outside this range |dy| exceeds 1 and the square root is NaN, so the line is drawn only
        // across the oval's rows.
        if (scanLineY in verticalPadding..verticalPadding2) {
            canvas.drawLine(startX, scanLineY, stopX, scanLineY, linePaint)
        }
    }

    fun startScan() {
        if (animating) return
        // The line starts at the lower bound moving up (isScanningDown is false). It then bounces
        // between ovalPadding and height - ovalPadding.
        scanLineY = height - ovalPadding
        animating = true
        var isScanningDown = false
        handler.post(object : Runnable {
            override fun run() {
                val top = ovalPadding
                val bottom = height - ovalPadding
                // At a bound the line is clamped and reversed before the 10 px step, so it never
                // travels more than one step past either bound.
                if (isScanningDown) {
                    if (scanLineY >= bottom) {
                        scanLineY = bottom.toFloat()
                        isScanningDown = false
                    }
                    scanLineY += if (isScanningDown) scanSpeed else -scanSpeed
                } else {
                    if (scanLineY <= top) {
                        scanLineY = top
                        isScanningDown = true
                    }
                    scanLineY += if (isScanningDown) scanSpeed else -scanSpeed
                }
                invalidate()
                handler.postDelayed(this, frameDelayMs)
            }
        })
    }

    fun stopScan() {
        // Cleared first, so a direct call also cancels any restart pending from a detach.
        resumeScan = false
        if (!animating) return
        animating = false
        handler.removeCallbacksAndMessages(null)
        scanLineY = top + ovalPadding  // Reset line to top
        invalidate()
    }

    override fun onDetachedFromWindow() {
        // Read before stopScan, which resets both flags. Restoring it afterward lets
        // onAttachedToWindow resume the scan.
        val wasAnimating = animating
        stopScan()
        resumeScan = wasAnimating
        super.onDetachedFromWindow()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (resumeScan) {
            resumeScan = false
            startScan()
        }
    }

    private fun getDisplayDensity(context: Context): Float {
        val metrics = context.resources.displayMetrics
        return metrics.density
    }
}
