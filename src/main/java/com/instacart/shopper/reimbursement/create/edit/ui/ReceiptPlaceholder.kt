/*
 * Draws a 40dp receipt placeholder: a light grayscale rounded square with a darker dashed rounded
 * outline on top. The background modifier paints the fill first, and drawBehind then paints the
 * outline over it, both sized by the trailing size modifier.
 */
package com.instacart.shopper.reimbursement.create.edit.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.colors.ColorSpec

@Composable
fun ReceiptPlaceholder() {
    val iconColor = ColorSpec.SystemGrayscale10.value()
    val dashColor = ColorSpec.SystemGrayscale20.value()
    Box(
        modifier = Modifier
            .background(iconColor, RoundedCornerShape(4.dp))
            .drawBehind {
                // Used as both the paint width and the inset, so the stroke stays inside the
                // bounds. For example, at density 2 it is 2px, so an 80px box gets an outline rect
                // from 2 to 78.
                val strokeWidth = 1.dp.toPx()
                val cornerRadius = 4.dp.toPx()
                // Dashed outline, inset from the edges by the stroke width
                drawIntoCanvas { canvas ->
                    val paint = Paint().apply {
                        this.strokeWidth = strokeWidth
                        color = dashColor
                        style = PaintingStyle.Stroke
                        // Alternates 10px dashes with 10px gaps, starting at phase 0.
                        pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f), 0f)
                    }
                    canvas.drawRoundRect(
                        left = strokeWidth,
                        top = strokeWidth,
                        right = size.width - strokeWidth,
                        bottom = size.height - strokeWidth,
                        radiusX = cornerRadius,
                        radiusY = cornerRadius,
                        paint = paint,
                    )
                }
            }
            .size(40.dp)
    )
}
