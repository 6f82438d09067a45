/*
 * Draws a row of equal underline slots, one per digit, and writes each character of the text
 * centered above its slot, without calling the superclass drawing. onSizeChanged splits the width
 * left after both insets and the gaps into one slot length, and onDraw walks left to right with
 * that length, putting character i over slot i.
 */
package com.instacart.design.inputs.internal

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.instacart.design.R

internal class DigitInputEditText(
  context: Context,
  attrs: AttributeSet?
) : InputEditText(context, attrs) {
  /**
   * Starts at 4; the change callback rejects any new value below 2 with an
   * IllegalArgumentException.
   */
  private var numDigitsDelegate = observeChanges(4) { _, _, newValue ->
    require(newValue >= 2) { "numDigits must at least be 2" }
  }

  /**
   * Both insets default to 30dp, converted to pixels through the display density.
   */
  private var insetLeftDelegate = observeChanges(30f * context.resources.displayMetrics.density)
  private var insetRightDelegate = observeChanges(30f * context.resources.displayMetrics.density)

  var numDigits by numDigitsDelegate
  var insetLeft by insetLeftDelegate
  var insetRight by insetRightDelegate

  private val lineThickness = 2f * resources.displayMetrics.density
  private val linePaint = Paint().apply {
    isAntiAlias = true
    style = Paint.Style.STROKE
    color = ContextCompat.getColor(context, R.color.ds_pepper_20)
    strokeWidth = lineThickness
    strokeCap = Paint.Cap.ROUND
  }

  private val textPaint = TextPaint(Paint.SUBPIXEL_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG).apply {
    textSize = context.resources.getDimension(R.dimen.ds_digit_input_hint_text_size)
    val fontValue = TypedValue()
    context.theme.resolveAttribute(R.attr.ds_font_bold, fontValue, true)
    ResourcesCompat.getFont(context, fontValue.resourceId)?.let { typeface = it }
    color = ContextCompat.getColor(context, R.color.ds_input_text_enabled)
    textAlign = Paint.Align.CENTER
  }

  private val spaceBetweenDigits =
    context.resources.getDimension(R.dimen.ds_digit_input_space_between_digits)

  private val spaceBetweenTextAndLine =
    context.resources.getDimension(R.dimen.ds_digit_input_space_between_text_and_line)

  init {
    isCursorVisible = false
  }

  private var lineLength = 0f

  override fun onDraw(canvas: Canvas) {
    val saveCount = canvas.save()

    var currentX = insetLeft
    // Lines sit two line thicknesses above the bottom edge, and text baselines sit
    // spaceBetweenTextAndLine above the lines.
    val currentY = height - lineThickness * 2f
    repeat(numDigits) {
      val startX = currentX
      val endX = startX + lineLength
      canvas.drawLine(startX, currentY, endX, currentY, linePaint)

      // Slots past the end of the text stay empty, and characters beyond numDigits are never
      // drawn.
      text?.getOrNull(it)?.let { digit ->
        val textX = startX + lineLength / 2
        val textY = currentY - spaceBetweenTextAndLine
        canvas.drawText(digit.toString(), textX, textY, textPaint)
      }

      currentX = endX + spaceBetweenDigits
    }

    canvas.restoreToCount(saveCount)
  }

  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    // Example: w 1080, insets 90 each, gaps 24 and 4 digits give (1080 - 180 - 72) / 4 = 207
    // pixels per slot.
    lineLength = ((w - insetLeft - insetRight) - (spaceBetweenDigits * (numDigits - 1))) / numDigits
  }
}
