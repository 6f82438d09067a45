package com.instacart.shopper.performance.widget

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/**
 * Repeats [tile] from left to right across the bounds, each copy at the tile's intrinsic width
 * (the bounds' height when it has none) and the bounds' full height; the last copy is clipped.
 */
class ISTileDrawable(private val tile: Drawable) : Drawable() {

    override fun draw(canvas: Canvas) {
        val area = bounds
        val tileWidth = if (tile.intrinsicWidth > 0) tile.intrinsicWidth else area.height()
        if (tileWidth <= 0) return
        canvas.save()
        canvas.clipRect(area)
        var left = area.left
        while (left < area.right) {
            tile.setBounds(left, area.top, left + tileWidth, area.bottom)
            tile.draw(canvas)
            left += tileWidth
        }
        canvas.restore()
    }

    override fun setAlpha(alpha: Int) {
        tile.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        tile.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
