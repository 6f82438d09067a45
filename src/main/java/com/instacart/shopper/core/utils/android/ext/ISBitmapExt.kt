/*
 * Bitmap utilities that draw a blurred drop shadow under a bitmap, tile a drawable resource in a
 * row, crop a bitmap into a padded circle, and save a bitmap as JPEG. Each image function returns
 * a new ARGB_8888 bitmap; toCircle recycles its receiver and repeatingImage recycles its
 * intermediate bitmap.
 */
package com.instacart.shopper.core.utils.android.ext

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import androidx.appcompat.content.res.AppCompatResources
import java.io.File
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import okio.Buffer
import okio.buffer
import okio.sink

/**
 * Adds a blurred shadow to this [Bitmap].
 *
 * @param dx Direction onto the x-axis
 * @param dy Direction onto the y-axis
 * @param blurRadius Radius of the blur
 */
public fun Bitmap.addShadow(
    dx: Float,
    dy: Float,
    blurRadius: Int,
    color: Int,
): Bitmap {
  val src = this
  val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
  val shadowPaint = Paint()
  shadowPaint.reset()
  shadowPaint.isAntiAlias = true
  shadowPaint.color = color
  shadowPaint.setMaskFilter(BlurMaskFilter(blurRadius.toFloat(), BlurMaskFilter.Blur.NORMAL))
  shadowPaint.isFilterBitmap = true

  // Create blurred shadow
  val mOffset = max(abs(dx), abs(dy)).toInt() * 2
  // The canvas grows by twice the largest offset plus the blur radius. For example, dx 3, dy -5
  // and blur 10 give mOffset 10 and size 20, so the source sits at (10, 10) and the shadow at (13,
  // 5).
  val size = mOffset + blurRadius
  val output = Bitmap.createBitmap(src.width + size, src.height + size, Bitmap.Config.ARGB_8888)
  val outputCanvas = Canvas(output)

  val normalMatrix = Matrix()
  normalMatrix.postTranslate(size * 0.5f, size * 0.5f)
  val shadowMatrix = Matrix(normalMatrix)
  shadowMatrix.postTranslate(dx.toFloat(), dy.toFloat())

  // An ALPHA_8 copy keeps only the source's coverage, so drawing it with shadowPaint fills that
  // shape with the shadow color and blurs it.
  val srcAlpha = Bitmap.createBitmap(src.width, src.height, Bitmap.Config.ALPHA_8)
  Canvas(srcAlpha).drawBitmap(src, 0f, 0f, fillPaint)
  outputCanvas.drawBitmap(srcAlpha, shadowMatrix, shadowPaint)

  // Create erase paint
  shadowPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OUT)

  // Draw the source on top of the shadow
  outputCanvas.drawBitmap(src, normalMatrix, null)

  return output
}

public fun Context.repeatingImage(
    count: Int,
    drawableRes: Int,
    spacingRes: Int,
): Bitmap? {
  if (count < 1) return null
  val spacing = resources.getDimensionPixelSize(spacingRes)

  val drawable = AppCompatResources.getDrawable(this, drawableRes)
      ?: AppCompatResources.getDrawable(this, drawableRes)
      ?: return null
  // Render the drawable at its intrinsic size
  val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
  val bitmapCanvas = Canvas(bitmap)
  drawable.setBounds(0, 0, bitmapCanvas.width, bitmapCanvas.height)
  drawable.draw(bitmapCanvas)

  // Every copy is followed by spacing. For example, count 3, width 20 and spacing 4 give a
  // 72-pixel-wide row with copies at x 0, 24 and 48.
  val output = Bitmap.createBitmap(bitmap.width * count + spacing * count, bitmap.height, Bitmap.Config.ARGB_8888)
  val canvas = Canvas(output)
  for (i in 0 until count) {
    canvas.drawBitmap(bitmap, (bitmap.width * i + spacing * i).toFloat(), 0f, null)
  }
  bitmap.recycle()
  return output
}

public fun Bitmap.toCircle(circleColor: Int, padding: Int): Bitmap {
  val smallestSide = min(width, height)
  val output = Bitmap.createBitmap(smallestSide + padding * 2, smallestSide + padding * 2, Bitmap.Config.ARGB_8888)
  val canvas = Canvas(output)

  val paint = Paint()
  paint.isAntiAlias = true
  paint.style = Paint.Style.FILL
  paint.color = circleColor
  val radius = output.width / 2f
  canvas.drawCircle(radius, radius, radius, paint)

  paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP)
  // Negative offsets center the longer side inside the circle. For example, a 100x60 bitmap with
  // padding 0 is drawn at x -20. SRC_ATOP keeps only the pixels that fall inside the circle.
  val x = ((smallestSide - width) / 2).toFloat() + padding
  val y = ((smallestSide - height) / 2).toFloat() + padding
  canvas.drawBitmap(this, x, y, paint)

  // The receiver is recycled here, so callers must use only the returned bitmap afterwards.
  recycle()
  return output
}

public fun Bitmap.writeBitmapToFile(file: File, quality: Int) {
  // Compresses into an in-memory buffer first, then writes all of it to the file; use closes both.
  Buffer().use {
    compress(Bitmap.CompressFormat.JPEG, quality, it.outputStream())
    file.sink().buffer().use { sink ->
      sink.writeAll(it)
    }
  }
}
