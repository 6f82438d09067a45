/*
 * Defines the shared stroke colors and width, an animated stroke color for selection, and
 * modifiers that draw a single line at a node's top or bottom edge. The modifiers draw after the
 * content and convert the width to pixels at draw time.
 */
package com.instacart.design.compose.atoms.colors

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.smooth200

val OverlayStrokeColor = Color(0x1F000000)
val SystemStrokeColor = SystemGrayscale30

val SystemStrokeWidth: Dp = 1.dp

private val OverlayStroke: BorderStroke = BorderStroke(SystemStrokeWidth, OverlayStrokeColor)
val SystemStroke: BorderStroke = BorderStroke(SystemStrokeWidth, SystemStrokeColor)

@Composable fun animateSystemStrokeColor(selected: Boolean): State<Color> {
    // Animates to Transparent when deselected, so the stroke fades out rather than vanishing,
    // using the smooth200 animation spec.
    return animateColorAsState(
            targetValue = if (selected) SystemStrokeColor else Color.Transparent,
            smooth200(),
            label = "stroke color"
    )
}

fun Modifier.topSystemStroke(color: ColorProducer): Modifier {
    return drawWithContent {
        // Content is drawn first so the line sits on top of it.
        drawContent()
        val strokeWidth = SystemStrokeWidth.toPx()
        val y = 0f
        drawLine(
                color.invoke(),
                Offset(0f, y),
                Offset(size.width, y),
                strokeWidth
        )
    }
}

// Wraps a fixed color as a producer for the top stroke
fun Modifier.topSystemStroke(color: Color): Modifier {
    // Adapts a fixed Color to the ColorProducer overload so both share one drawing path.
    return topSystemStroke(object : ColorProducer {
        override fun invoke(): Color {
            return color
        }
    })
}

fun Modifier.bottomSystemStroke(color: ColorProducer): Modifier {
    return drawWithContent {
        drawContent()
        val strokeWidth = SystemStrokeWidth.toPx()
        // Offsets by the stroke width: with 1dp at 2x density the width is 2px, so a 100px-tall
        // node draws at y = 98.
        val y = size.height - strokeWidth
        drawLine(
                color.invoke(),
                Offset(0f, y),
                Offset(size.width, y),
                strokeWidth
        )
    }
}
