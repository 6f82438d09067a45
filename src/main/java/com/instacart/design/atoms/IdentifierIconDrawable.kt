/*
 * Draws a filled circle with short text centred on it, scaled by one of three Size steps. The Size
 * picks the text size once, when textPaint is built. It also picks the radius, which is re-read
 * from resources on every access and drives both drawing and the intrinsic width and height. The
 * text uses the bold font resolved from the theme attribute. Alpha and the color filter reach only
 * the circle paint and leave the text paint as it is.
 */
package com.instacart.design.atoms

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.annotation.ColorInt
import androidx.core.content.res.ResourcesCompat
import com.instacart.design.R
import kotlin.math.roundToInt

class IdentifierIconDrawable(
  private val context: Context,
  private val text: String,
  color: Int,
  textColor: Int,
  private val size: Size
) : Drawable() {
  constructor(context: Context, @ColorInt color: Int, @ColorInt textColor: Int, text: String)
    : this(context, text, color, textColor, Size.REGULAR)

  private val paint: Paint = Paint().apply {
    isAntiAlias = true
    this.color = color
    style = Paint.Style.FILL
  }
  private val textPaint: Paint = Paint().apply {
    isAntiAlias = true
    this.color = textColor
    textSize = when (size) {
      Size.SMALL -> context.resources.getDimensionPixelSize(R.dimen.ds_identifier_icon_text_size_small)
      Size.REGULAR -> context.resources.getDimensionPixelSize(R.dimen.ds_identifier_icon_text_size)
      Size.LARGE -> context.resources.getDimensionPixelSize(R.dimen.ds_identifier_icon_text_size_large)
    }.toFloat()
    textAlign = Paint.Align.CENTER
    // Resolve the bold font from the theme
    typeface = TypedValue().let { value ->
      context.theme.resolveAttribute(R.attr.ds_font_bold, value, true)
      ResourcesCompat.getFont(context, value.resourceId)
    }
  }
  private val textBounds: Rect = Rect()

  val radius: Float
    get() = when (size) {
      Size.SMALL -> context.resources.getDimensionPixelSize(R.dimen.ds_identifier_icon_radius_small)
      Size.REGULAR -> context.resources.getDimensionPixelSize(R.dimen.ds_identifier_icon_radius)
      Size.LARGE -> context.resources.getDimensionPixelSize(R.dimen.ds_identifier_icon_radius_large)
    }.toFloat()

  override fun draw(canvas: Canvas) {
    // The circle is centred in the bounds, but its radius comes from Size rather than from the
    // bounds' dimensions.
    val centerWidth = bounds.left + bounds.width() / 2f
    val centerHeight = bounds.top + bounds.height() / 2f
    canvas.drawCircle(centerWidth, centerHeight, radius, paint)

    val textStartX = centerWidth
    val textStartY = centerHeight
    textPaint.getTextBounds(text, 0, text.length, textBounds)
    // The baseline drops by half the measured text height, in integer pixels, to centre the glyphs
    // vertically; text 21px tall at centre y 30 gets its baseline at 40.
    canvas.drawText(text, textStartX, textStartY + (textBounds.height() / 2), textPaint)
  }

  override fun setAlpha(alpha: Int) {
    paint.alpha = alpha
  }

  override fun setColorFilter(colorFilter: ColorFilter?) {
    paint.colorFilter = colorFilter
  }

  @Suppress("DEPRECATION")
  override fun getOpacity(): Int {
    // Opacity follows the circle paint only: 0 is transparent, 255 is opaque, and anything in
    // between is translucent.
    return when (paint.alpha) {
      0 -> PixelFormat.TRANSPARENT
      255 -> PixelFormat.OPAQUE
      else -> PixelFormat.TRANSLUCENT
    }
  }

  override fun getIntrinsicWidth(): Int {
    // A 24px radius gives 48px.
    return (2 * radius).roundToInt()
  }

  override fun getIntrinsicHeight(): Int {
    return (2 * radius).roundToInt()
  }

  enum class Size {
    SMALL, REGULAR, LARGE
  }
}
