/*
 * Draws a row of equal horizontal line segments, one per section, separated by fixed gaps along
 * the view's bottom edge. Line thickness and gap width come from XML attributes, with
 * density-scaled defaults. setTotalSections stores the count and requests a layout, and onMeasure
 * turns the available width into a segment width. onDraw then walks the segments left to right
 * from paddingStart, choosing the filled or unfilled paint for each by comparing its index with a
 * fill count.
 */
package com.instacart.design.organisms.visualheader

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.instacart.design.R
import kotlin.math.roundToInt

@Deprecated(
  message = "Use CarouselSectionIndicator of atoms module",
  replaceWith = ReplaceWith("CarouselSectionIndicator", "com.instacart.design.atoms")
)
class CarouselSectionIndicator(context: Context, attrs: AttributeSet) : View(context, attrs) {

  private val lineHeight: Int
  private val gapWidth: Int

  private val filledPaint: Paint
  private val unfilledPaint: Paint

  private var sections: Int = 0
  private var lineWidth: Int = 0


  init {
    val a = context.obtainStyledAttributes(attrs, R.styleable.CarouselSectionIndicator, 0, 0)
    // Defaults scale with density; for example, 4 at density 3 gives 12 px.
    lineHeight = a.getDimensionPixelSize(
        R.styleable.CarouselSectionIndicator_lineHeight,
        (DEFAULT_LINE_HEIGHT * context.resources.displayMetrics.density).roundToInt()
    )
    gapWidth = a.getDimensionPixelSize(
        R.styleable.CarouselSectionIndicator_gapWidth,
        (DEFAULT_GAP_WIDTH * context.resources.displayMetrics.density).roundToInt()
    )
    a.recycle()

    // drawLine ignores the paint style, so strokeWidth alone sets the line thickness. The color
    // stays the Paint default until a setter runs.
    filledPaint = Paint().apply {
      style = Paint.Style.FILL
      strokeWidth = lineHeight.toFloat()
      isAntiAlias = true
    }
    unfilledPaint = Paint().apply {
      style = Paint.Style.FILL
      strokeWidth = lineHeight.toFloat()
      isAntiAlias = true
    }

  }

  /**
   * A color change doesn't affect size, so only a redraw is requested.
   */
  fun setFilledColor(color: Int) {
    filledPaint.color = color
    invalidate()
  }

  fun setUnfilledColor(color: Int) {
    unfilledPaint.color = color
    invalidate()
  }

  /**
   * Segment width is recomputed only in onMeasure, so this asks for a new layout.
   */
  fun setTotalSections(totalSections: Int) {
    this.sections = totalSections
    requestLayout()
    invalidate()
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    val desiredWidth = MeasureSpec.getSize(widthMeasureSpec)
    val desiredHeight = lineHeight

    // This is negative when sections is 0, but the guards below don't use it in that case.
    val totalGapWidth: Int = gapWidth * (sections - 1)
    // Integer division truncates, e.g. width 300, gap 4, 3 sections: gaps 8, 100 - 2 = 98 px per
    // segment with no padding. With no sections yet there is no segment, and the width is 0.
    val contentWidth = if (sections > 0) (desiredWidth / sections) - (totalGapWidth / sections) else 0
    // Padding is shared among the segments; for example, padding of 8 + 8 over 3 sections takes 5
    // from each, so 98 becomes 93.
    lineWidth = if (sections > 0) contentWidth - (paddingStart + paddingEnd) / sections else 0

    // Width takes the whole spec size; height asks for the line thickness.
    val finalWidth = View.resolveSizeAndState(desiredWidth, widthMeasureSpec, 0)
    val finalHeight = View.resolveSizeAndState(desiredHeight, heightMeasureSpec, 0)

    setMeasuredDimension(finalWidth, finalHeight)
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)

    val sections = this.sections
    val lineWidth: Float = this.lineWidth.toFloat()
    val gapWidth: Float = this.gapWidth.toFloat()

    val filledSections = 0
    val filledSectionPercent = 0

    var currentX = paddingStart.toFloat()
    // Lines are centred on the bottom edge.
    val y = measuredHeight.toFloat()

    for (i in 0 until sections) {
      val endX = currentX + lineWidth

      when {
        i < filledSections -> canvas.drawLine(currentX, y, endX, y, filledPaint)
        i == filledSections -> { //line is neither filled nor emptied
          // filledSectionPercent is out of 100; for example, 50 on a 93 px segment fills 46.5 px.
          val currentFilledEndX = currentX + (filledSectionPercent / 100f) * lineWidth
          canvas.drawLine(currentX, y, currentFilledEndX, y, filledPaint)
          canvas.drawLine(currentFilledEndX, y, endX, y, unfilledPaint)
        }
        i > filledSections -> canvas.drawLine(currentX, y, endX, y, unfilledPaint)
      }

      currentX = endX + gapWidth
    }
  }

  companion object {
    private const val DEFAULT_LINE_HEIGHT: Float = 4f
    private const val DEFAULT_GAP_WIDTH: Float = 4f
  }
}
