package com.instacart.design.compose.atoms.icons.internal

import androidx.compose.ui.graphics.Path
import androidx.compose.ui.layout.ScaleFactor

/**
 * Moves to a point given on the icon's design grid, scaled to the drawn size.
 */
internal fun Path.scaledMoveTo(scale: ScaleFactor, x: Float, y: Float) {
    moveTo(x * scale.scaleX, y * scale.scaleY)
}

/**
 * Draws a line to a point given on the icon's design grid, scaled to the drawn size.
 */
internal fun Path.scaledLineTo(scale: ScaleFactor, x: Float, y: Float) {
    lineTo(x * scale.scaleX, y * scale.scaleY)
}
