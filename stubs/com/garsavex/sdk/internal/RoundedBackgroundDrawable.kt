// Stand-in for the identity-verification SDK's RoundedBackgroundDrawable: a rounded box in one
// colour with an arrow of the given width on top; the box starts topOffset below the top edge.
package com.garsavex.sdk.internal

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable

class RoundedBackgroundDrawable(
    color: Int,
    private val cornerRadius: Float,
    private val arrowWidth: Int,
    private val topOffset: Int
) : Drawable() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = color }

    override fun draw(canvas: Canvas) {
        val b = bounds
        canvas.drawRoundRect(RectF(b.left.toFloat(), (b.top + topOffset).toFloat(), b.right.toFloat(), b.bottom.toFloat()), cornerRadius, cornerRadius, paint)
        val cx = b.exactCenterX()
        val arrow = Path().apply {
            moveTo(cx - arrowWidth / 2f, (b.top + topOffset).toFloat())
            lineTo(cx, b.top.toFloat())
            lineTo(cx + arrowWidth / 2f, (b.top + topOffset).toFloat())
            close()
        }
        canvas.drawPath(arrow, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
