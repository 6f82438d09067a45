/*
 * Builds a speech-bubble outline: a rounded rectangle with a triangular arrow centered
 * horizontally on its top or bottom edge. The arrow's height is taken out of the given size, so
 * the rectangle shrinks by that height on the arrow's side and the triangle fills that strip. Both
 * paths are joined by union into one generic outline.
 */
package com.instacart.shopper.maps.utilities.compose

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

internal val CoachmarkArrowWidth = 20.dp

internal val CoachmarkArrowHeight = 8.dp

internal data class ArrowedBubbleShape(
  private val cornerSize: Dp = CoachmarkRoundedCornerRadius,
  private val arrowSpec: ArrowSpec
) : Shape {

  override fun createOutline(
    size: Size,
    layoutDirection: LayoutDirection,
    density: Density
  ): Outline {
    // Dp values are turned into pixels with the supplied density, because the outline size is in
    // pixels.
    val arrowWidth = with(density) { arrowSpec.width.toPx() }
    val arrowHeight = with(density) { arrowSpec.height.toPx() }
    // Centers the arrow: for a 100px wide shape and a 20px arrow, the base runs from x=40 to x=60
    // with the tip at x=50.
    val arrowXStartPosition = size.width / 2f - arrowWidth / 2f
    val cornerRadius = with(density) { cornerSize.toPx() }

    // Create the rounded rectangle background
    val rrectPath = Path().apply {
      addRoundRect(
        RoundRect(
          left = 0f,
          top = when (arrowSpec.position) {
            ArrowPosition.Top -> arrowHeight
            ArrowPosition.Bottom -> 0f
          },
          right = size.width,
          bottom = when (arrowSpec.position) {
            ArrowPosition.Top -> size.height
            ArrowPosition.Bottom -> size.height - arrowHeight
          },
          cornerRadius = CornerRadius(cornerRadius, cornerRadius),
        )
      )
    }

    val trianglePath = Path().apply {
      when (val position = arrowSpec.position) {
        ArrowPosition.Top -> {
          // The base lies on the rectangle's top edge and the tip reaches y=0.
          moveTo(arrowXStartPosition, arrowHeight)
          relativeLineTo(arrowWidth / 2f, -arrowHeight)
          relativeLineTo(arrowWidth / 2f, arrowHeight)
          close()
        }

        ArrowPosition.Bottom -> {
          // The base lies on the rectangle's bottom edge and the tip reaches the full height.
          moveTo(arrowXStartPosition, size.height - arrowHeight)
          relativeLineTo(arrowWidth / 2f, arrowHeight)
          relativeLineTo(arrowWidth / 2f, -arrowHeight)
          close()
        }
      }
    }

    // Combine rrectPath with the arrow path
    val combinedPath = Path.combine(PathOperation.Union, rrectPath, trianglePath)

    return Outline.Generic(combinedPath)
  }
}
