/*
 * Draws a badge over the top-right corner of the modified content: a filled circle in the
 * detrimental color with a small white dot at its center.
 */
package com.instacart.design.compose.organisms.navigation.components

import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.colors.SystemDetrimentalRegular

internal class BadgeNode : Modifier.Node(), DrawModifierNode {

    override fun ContentDrawScope.draw() {
        // The content is drawn first, so the badge paints on top of it.
        drawContent()

        val radius = 8.dp.toPx()
        val strokeWidth = 2.dp.toPx()

        with(drawContext.canvas) {
            // The center sits half a radius in from the right edge and down from the top, so with
            // an 8dp radius the circle overhangs the bounds by 4dp at the top and right.
            val offset = Offset(x = size.width - radius / 2f, y = radius / 2f)
            drawCircle(
                center = offset,
                radius = radius,
                paint = Paint().apply {
                    color = SystemDetrimentalRegular
                }
            )
            drawCircle(
                center = offset,
                radius = strokeWidth,
                paint = Paint().apply {
                    color = Color.White
                }
            )
        }
    }
}
