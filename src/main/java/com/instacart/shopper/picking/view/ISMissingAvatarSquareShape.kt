/*
 * Draws a letter avatar: the bitmap at the top-left corner, with the given text centered over it
 * in bold, opaque white.
 */
package com.instacart.shopper.picking.view

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.shapes.OvalShape

internal class ISMissingAvatarSquareShape(private val bitmap: Bitmap, private val mText: String, textSize: Float) : OvalShape() {
    private val textPaint: Paint = Paint().apply {
        color = 0xffffffff.toInt()
        textAlign = Paint.Align.CENTER
        typeface = Typeface.DEFAULT_BOLD
        setTextSize(textSize)
    }

    override fun draw(canvas: Canvas, paint: Paint) {
        canvas.apply {
            drawBitmap(bitmap, 0f, 0f, paint)
            val x = (this@ISMissingAvatarSquareShape.width / 2).toInt()
            // Subtracting half of descent plus ascent centers the glyphs vertically; with height
            // 96, ascent -36 and descent 10, y is 61.
            val y = (this@ISMissingAvatarSquareShape.height / 2 - ((textPaint.descent() + textPaint.ascent()) / 2)).toInt()
            drawText(mText, x.toFloat(), y.toFloat(), textPaint)
        }
    }
}
