/*
 * Sizes a canvas that holds a bitmap plus a boundary region that may spill past its edges, padded
 * by overlapPixels on every side, and gives the region and icon positions inside that canvas. The
 * companion functions keep no state, and each adds the same overlapPixels offset.
 */
package com.instacart.shopper.lfw.shared.ui.bitmap

import android.graphics.Bitmap
import androidx.appcompat.view.ContextThemeWrapper
import kotlin.math.abs
import kotlin.math.max

class CanvasConfigurationBuilder(val context: ContextThemeWrapper) {
  fun toPixels(sizeResId: Int): Float =
    context.resources.getDimension(sizeResId)

  companion object {
    @JvmStatic
    fun getCanvasSize(bitmap: Bitmap, boundaries: Boundaries, overlapPixels: Int): CanvasConfig.Size {
      // The overlap is added on both sides.
      val overlapWidth = overlapPixels * 2

      val width =
        with(boundaries.horizontal) {
          when {
              // With a bitmap width of 100, left -10 and right 120 give 130. Left -10 alone gives
              // 120, mirroring the left overflow on the right. Right 120 alone gives 120. The
              // result is truncated by toInt before the doubled overlap is added.
              left < 0f && right > bitmap.width -> right - left
              left < 0f -> bitmap.width - 2 * left
              right > bitmap.width -> right
              else -> bitmap.width.toFloat()
            }
            .toInt() + overlapWidth
        }

      val height =
        with(boundaries.vertical) {
          when {
              // These are the same rules as for width, on the vertical axis, and the same doubled
              // overlap is added.
              upper < 0f && lower > bitmap.height -> lower - upper
              upper < 0f -> bitmap.height - 2 * upper
              lower > bitmap.height -> lower
              else -> bitmap.height.toFloat()
            }
            .toInt() + overlapWidth
        }

      return CanvasConfig.Size(width = width, height = height)
    }

    @JvmStatic
    fun getIconCanvasBoundaries(
      bitmap: Bitmap,
      boundaries: Boundaries,
      overlapPixels: Int,
    ): Boundaries {
      val vertical =
        with(boundaries.vertical) {
          // A negative upper moves the bitmap down by its magnitude. The end is the overlap plus
          // the overflow below the bitmap, or plus the bitmap height when nothing overflows.
          val start = if (upper < 0f) abs(upper) else 0f
          val top = start + overlapPixels
          val end =
            overlapPixels +
              when {
                lower > bitmap.height -> lower - bitmap.height
                else -> bitmap.height.toFloat()
              }

          Boundary.Vertical(upper = top, lower = end)
        }

      val horizontal =
        with(boundaries.horizontal) {
          val start = if (left < 0f) abs(left) else 0f
          val top = start + overlapPixels
          val end =
            overlapPixels +
              when {
                right > bitmap.width -> right - bitmap.width
                else -> bitmap.width.toFloat()
              }

          Boundary.Horizontal(left = top, right = end)
        }

      return Boundaries(vertical = vertical, horizontal = horizontal)
    }

    @JvmStatic
    fun getTagInCanvasBoundaries(boundaries: Boundaries, overlapPixels: Int): Boundaries {
      // Upper and left are clamped at zero before the offset, so a region above or left of the
      // bitmap starts at the overlap edge. Lower and right are only offset.
      val upper = overlapPixels + max(boundaries.vertical.upper, 0f)
      val lower = overlapPixels + boundaries.vertical.lower
      val left = overlapPixels + max(boundaries.horizontal.left, 0f)
      val right = overlapPixels + boundaries.horizontal.right

      return Boundaries(
        vertical = Boundary.Vertical(lower = lower, upper = upper),
        horizontal = Boundary.Horizontal(left = left, right = right)
      )
    }
  }
}
