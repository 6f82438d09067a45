/*
 * Makes a Coil transformation that fills a centred circle with the colour, then draws the input
 * image inset by padding, keeping only the parts that fall inside the circle. Outside the circle
 * the new bitmap stays transparent. The colour shows in the part of the circle the image leaves
 * uncovered or transparent.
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

class SurroundCircleTransformation @JvmOverloads constructor(
  private val padding: Int = 0,
  @ColorInt color: Int = 0xffffffff.toInt()
) : Transformation {
  private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
    this.color = color
    style = Paint.Style.FILL
  }

  private val xferPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
    xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP)
  }

  /**
   * Both the colour and padding go into the key, so instances set up differently keep separate
   * cached results.
   */
  override val cacheKey = "${SurroundCircleTransformation::class.java.name}-$color-$padding"

  override suspend fun transform(input: Bitmap, size: Size): Bitmap {
    val output = Bitmap.createBitmap(
        input.width,
        input.height,
        input.config ?: Bitmap.Config.ARGB_8888
    )

    val first = Canvas(output)

    // The radius is half the shorter side, so a 100x100 input gets radius 50 at (50, 50).
    val shorter = (minOf(input.width / 2, input.height / 2))
    val cx = input.width / 2
    val cy = input.height / 2
    first.drawCircle(cx.toFloat(), cy.toFloat(), shorter.toFloat(), paint)

    // SRC_ATOP paints the image only where the filled circle already has pixels. With padding 10
    // the image fills (10, 10, 90, 90), and its corners, about 56.6 from the centre, are cut off
    // by the circle.
    first.drawBitmap(
        input, Rect(0, 0, input.width, input.height),
        Rect(padding, padding, input.width - padding, input.height - padding),
        xferPaint
    )

    return output
  }
}
