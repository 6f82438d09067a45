/*
 * Makes a Coil transformation that draws a centred circle outline, then paints the input image
 * behind it, scaled into a rectangle inset by borderSize on every side. Each instance builds its
 * two Paint objects once and reuses them on every transform call.
 */
package com.instacart.shopper.core.utils.android

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import androidx.annotation.ColorInt
import coil.size.Size
import coil.transform.Transformation

class BorderCircleTransformation @JvmOverloads constructor(
  private val borderSize: Int = 0,
  @ColorInt color: Int = 0xffffffff.toInt()
) : Transformation {
  private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
    this.color = color
    style = Paint.Style.STROKE
  }

  private val xferPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
    xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OVER)
  }

  /**
   * Both the colour and borderSize go into the key, so instances set up differently keep separate
   * cached results.
   */
  override val cacheKey = "${BorderCircleTransformation::class.java.name}-$color-$borderSize"

  override suspend fun transform(input: Bitmap, size: Size): Bitmap {
    val output = Bitmap.createBitmap(
        input.width,
        input.height,
        input.config ?: Bitmap.Config.ARGB_8888
    )

    val first = Canvas(output)

    // The radius is half the shorter side, so a 100x80 input gets radius 40 centred at (50, 40).
    val shorter = minOf(input.width / 2, input.height / 2)
    first.drawCircle(input.width / 2f, input.height / 2f, shorter.toFloat(), paint)

    // DST_OVER draws the image under the outline already on the canvas. With borderSize 4 on
    // 100x80, the image lands in (4, 4, 96, 76).
    first.drawBitmap(
        input, Rect(0, 0, input.width, input.height),
        Rect(borderSize, borderSize, input.width - borderSize, input.height - borderSize),
        xferPaint
    )

    return output
  }
}
