/*
 * Builds a rounded speech-bubble outline with a triangular arrow on its top or bottom edge.
 * createOutline converts the Dp settings to pixels with the given density. It shrinks the rounded
 * rectangle by the arrow height on the arrow's side and draws the triangle into that gap. It then
 * unions the two paths into one generic outline. offsetX is always measured from the left edge,
 * because layoutDirection is not consulted.
 */
package com.instacart.design.compose.utils.shape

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
import com.instacart.design.compose.molecules.CoachmarkRoundedCornerRadius

data class ArrowedBubbleShape(
    val cornerSize: Dp = CoachmarkRoundedCornerRadius,
    val arrowSpec: ArrowSpec
) : Shape {

    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        val arrowSpec = arrowSpec
        with(density) {
            val arrowWidth = arrowSpec.width.toPx()
            val arrowHeight = arrowSpec.height.toPx()
            val arrowOffset = arrowSpec.offsetX.toPx()
            val cornerRadius = cornerSize.toPx()

            // The bubble body leaves room for the arrow on the side it points to.
            val bubble = Path()
            // For a 100px-tall shape with a 10px arrow, Top gives a body spanning y 10..100, and
            // Bottom gives 0..90.
            val top = when (arrowSpec.position) {
                ArrowPosition.Top -> arrowHeight
                ArrowPosition.Bottom -> 0f
            }
            val bottom = when (arrowSpec.position) {
                ArrowPosition.Top -> size.height
                ArrowPosition.Bottom -> size.height - arrowHeight
            }
            bubble.addRoundRect(
                RoundRect(
                    left = 0f,
                    top = top,
                    right = size.width,
                    bottom = bottom,
                    cornerRadius = CornerRadius(cornerRadius)
                )
            )

            // Triangle starting at the arrow's horizontal offset.
            val arrow = when (arrowSpec.position) {
                // offsetX marks the triangle's left base corner, not its tip: with offset 20 and
                // width 16, the base runs 20..36 on the body's top edge and the apex sits at x 28,
                // y 0.
                ArrowPosition.Top -> Path().apply {
                    moveTo(arrowOffset, arrowHeight)
                    relativeLineTo(arrowWidth / 2, -arrowHeight)
                    relativeLineTo(arrowWidth / 2, arrowHeight)
                    close()
                }
                // Mirror of the Top case: the base lies on the body's bottom edge and the apex
                // reaches size.height, pointing down.
                ArrowPosition.Bottom -> Path().apply {
                    moveTo(arrowOffset, size.height - arrowHeight)
                    relativeLineTo(arrowWidth / 2, arrowHeight)
                    relativeLineTo(arrowWidth / 2, -arrowHeight)
                    close()
                }
            }

            // Union merges the triangle's base into the body edge, so the outline is one
            // continuous shape even where the arrow overlaps a rounded corner.
            return Outline.Generic(Path.combine(PathOperation.Union, bubble, arrow))
        }
    }
}
